package judi.com.kottlinbase

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File

// Writes what an activity shows to <screens.dir>/<name>.png (target/screens by default).
fun screenshot(activity: Activity, name: String) = screenshot(activity.window.decorView, name)

// Writes what a view shows, a dialog's window for one, laid out on a 320-wide screen if it has no size yet.
fun screenshot(view: View, name: String) {
    if (view.width == 0) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val dir = File(System.getProperty("screens.dir", "target/screens"))
    dir.mkdirs()
    File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
