package judi.com.kottlinbase

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File

// Writes what an activity shows to <screens.dir>/<name>.png (target/screens by default).
fun screenshot(activity: Activity, name: String) {
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val dir = File(System.getProperty("screens.dir", "target/screens"))
    dir.mkdirs()
    File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
