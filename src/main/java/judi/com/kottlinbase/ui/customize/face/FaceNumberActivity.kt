/*
 * Lets the user pick a face count on a SeekBar that is seeded from ARG_FACE_COUNT (default 2), and
 * returns the choice with RESULT_OK. The cancel button and a declined back dialog finish without
 * setting a result, and back always asks first whether to save.
 */
package judi.com.kottlinbase.ui.customize.face

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.ResourceIds
import judi.com.kottlinbase.ui.BaseActivity
import judi.com.kottlinbase.ui.BasePresenter
import judi.com.kottlinbase.ui.dialog.AlertDialog

class FaceNumberActivity : BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_face_number
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun loadArguments() {
        // A missing extra also yields 2 through the getIntExtra default.
        if (intent != null) {
            findViewById<SeekBar>(ResourceIds.seekCount)!!
                    .progress = intent.getIntExtra(ARG_FACE_COUNT, 2)
        } else {
            findViewById<SeekBar>(ResourceIds.seekCount)!!
                    .progress = 2
        }
    }

    override fun onBackPressed() {
        val builder = AlertDialog.AlertBuilder(this)
        builder.setTitle(R.string.title_apply_change)
        builder.setMessage(R.string.msg_apply_change)
        builder.setPositiveButton(android.R.string.ok, object : AlertDialog.AlertButtonListener {
            override fun onClick(v: View) {
                // Saving from the dialog uses the same path as the OK button, so both return the
                // same value.
                onSaveFaceCount(findViewById<Button>(ResourceIds.btnOK))
            }
        })
        builder.setNegativeButton(android.R.string.cancel, object : AlertDialog.AlertButtonListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        builder.create().show()
    }

    fun onCancelFaceCount(view: View) {
        finish()
    }

    fun onSaveFaceCount(view: View) {
        val resultIntent = Intent()

        // A progress of 0 or less is returned as 2, so the caller never receives 0; a slider at 0
        // gives 2, and at 5 gives 5.
        val count = if (findViewById<SeekBar>(ResourceIds.seekCount)!!.progress <= 0)
            2
        else
            findViewById<SeekBar>(ResourceIds.seekCount)!!.progress
        resultIntent.putExtra(ARG_FACE_COUNT, count)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        const val ARG_FACE_COUNT = "arg_face_count"
    }
}
