/*
 * Dialog base that applies the transparent dialog style and offers a window setup that subclasses
 * call from onCreate after setting their content.
 */
package judi.com.kottlinbase.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

import com.rendanex.lindowallpaper.R

open class BaseDialog(context: Context?) : Dialog(context, R.style.AllDialogTransparent) {

    // Centers the dialog and stretches it to the full screen width.
    fun applyWindowLayout() {
        // Does nothing when the dialog has no window.
        if (window != null) {
            window!!.setGravity(Gravity.CENTER)
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // The attributes are edited on a copy and then assigned back, because assigning them
            // is what makes the window apply the change. MATCH_PARENT width with WRAP_CONTENT
            // height gives a full-width dialog sized to its content.
            val copySettings = WindowManager.LayoutParams()
            copySettings.copyFrom(window!!.attributes)
            copySettings.width = ViewGroup.LayoutParams.MATCH_PARENT
            copySettings.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window!!.attributes = copySettings
        }
    }
}
