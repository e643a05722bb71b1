/*
 * Screen size and dp conversion from the context's display metrics.
 */
package judi.com.kottlinbase.utils

import android.content.Context
import android.graphics.Rect

object DimenUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Adding 0.5 rounds to nearest: 10 dp at density 2.625 gives 26.75, then 26.
     */
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun screenSize(context: Context): Rect {
        val metrics = context.resources.displayMetrics
        return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }
}
