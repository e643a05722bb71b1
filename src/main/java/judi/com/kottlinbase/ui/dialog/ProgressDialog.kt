/*
 * Progress dialog that uses the shared full-width window layout and hides its progress message
 * view whenever it is dismissed.
 */
package judi.com.kottlinbase.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.ResourceIds

class ProgressDialog(context: Context) : BaseDialog(context) {

    /**
     * Hiding tvProgressMsg first means a later show() of this same instance starts with the
     * message hidden, since onCreate runs only once per instance.
     */
    override fun dismiss() {
        findViewById<TextView>(ResourceIds.tvProgressMsg).visibility = View.GONE
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.dialog_progress)
        applyWindowLayout()
    }

}
