package judi.com.kottlinbase

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File

// What a view shows, laid out on a 320-wide screen first if it has no size yet (a dialog's window).
fun render(view: View): Bitmap {
    // A width of 0 means the view was never laid out. It gets exactly 320 px of width and whatever
    // height it measures.
    if (view.width == 0) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
    // createBitmap throws IllegalArgumentException if either side is 0, so a view that still
    // measures 0 high fails here.
    return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}

// Writes b to <screens.dir>/<name>.png (target/screens by default).
fun png(b: Bitmap, name: String) {
    // The screens.dir system property lets the build choose the output folder.
    val dir = File(System.getProperty("screens.dir", "target/screens"))
    dir.mkdirs()
    File(dir, "$name.png").outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

fun screenshot(view: View, name: String) = png(render(view), name)

fun screenshot(activity: Activity, name: String) = screenshot(activity.window.decorView, name)

// Polls until done() holds; gives up only after a minute, so a slow machine just waits longer.
fun waitFor(done: () -> Boolean) {
    // 3000 polls 20 ms apart make 60 s, plus however long done() takes.
    repeat(3000) { if (done()) return; Thread.sleep(20) }
    throw AssertionError("not so after a minute")
}
