/*
 * Lets the user recolour the eyes and bubble of a FaceCfg received through the launching intent,
 * and hands the edited config back as the activity result. loadArguments reads the config, or
 * creates a default one, and paints both colours onto the SingleCreaturesView. Each colour button
 * opens a picker, and its OK writes the colour into faceCfg and redraws the view. resultCode
 * starts as RESULT_CANCELED and only onApplyClick turns it into RESULT_OK. returnResult sends
 * faceCfg with whatever code is current, and a back press before apply first asks whether to
 * apply.
 */
package judi.com.kottlinbase.ui.customize.face

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.rendanex.lindowallpaper.R
import com.rendanex.quickads.banner.WaterfallBanner
import judi.com.kottlinbase.ResourceIds
import judi.com.kottlinbase.grap.view.SingleCreaturesView
import judi.com.kottlinbase.model.FaceCfg
import judi.com.kottlinbase.ui.BaseActivity
import judi.com.kottlinbase.ui.BasePresenter
import judi.com.kottlinbase.ui.dialog.AlertDialog

class FaceEditorActivity : BaseActivity<BasePresenter<*>>() {
    /**
     * Shared by loadArguments, both picker callbacks and returnResult; it is non-null once
     * loadArguments has run, which the !! uses in the click handlers rely on.
     */
    private var faceCfg: FaceCfg? = null
    /**
     * Decides both the code returnResult sends and whether back shows the confirm dialog; only
     * onApplyClick changes it.
     */
    private var resultCode: Int = Activity.RESULT_CANCELED

    override fun getLayoutId(): Int {
        return R.layout.activity_face_editor
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun loadArguments() {
        // A missing extra gives null here, which is replaced with a default config below so every
        // later !! holds.
        faceCfg = intent.getParcelableExtra<FaceCfg>(ARG_FACE_CFG)
        Log.d("TAG", ": " + faceCfg?.bubbleColor)
        if (faceCfg == null) {
            faceCfg = FaceCfg()
        }
        findViewById<SingleCreaturesView>(ResourceIds.faceView).setEyesColor(faceCfg!!.eyesColor)
        findViewById<SingleCreaturesView>(ResourceIds.faceView).setBubbleColor(faceCfg!!.bubbleColor)
    }

    private fun returnResult() {
        val resultIntent = Intent()
        resultIntent.putExtra(ARG_FACE_CFG, faceCfg)
        // The config is attached even with RESULT_CANCELED, e.g. when onFinishRequested arrives
        // before apply.
        setResult(resultCode, resultIntent)
        finish()
    }

    override fun onBackPressed() {
        // Once applied, back returns straight away with RESULT_OK and no dialog.
        if (resultCode == Activity.RESULT_OK) {
            returnResult()
        } else {
            val builder = AlertDialog.AlertBuilder(this)
            builder.setTitle(R.string.title_apply_change)
            builder.setMessage(R.string.msg_apply_change)
            builder.setPositiveButton(android.R.string.ok, object : AlertDialog.AlertButtonListener {
                override fun onClick(v: View) {
                    // OK goes through the same apply path as the accept button, so the result code
                    // and interstitial handling match.
                    onApplyClick(findViewById<View>(ResourceIds.btnAccept))
                }
            })
            builder.setNegativeButton(android.R.string.cancel, object : AlertDialog.AlertButtonListener {
                override fun onClick(v: View) {
                    // Finishes without setResult, so the caller gets the default canceled result
                    // with no data.
                    finish()
                }
            })
            builder.create().show()
        }
    }

    fun onApplyClick(view: View) {
        resultCode = Activity.RESULT_OK

        // When an interstitial is shown nothing is returned here; the only other route to
        // returnResult in this class is onFinishRequested.
        val shown = getAdsManager()!!.showInterstitial(100, true)
        if (!shown) {
            returnResult()
        }
    }

    fun onBodyColorClick(view: View) {
        val builder = ColorPickerDialogBuilder.with(this, R.style.AlertColorPicker)

        // The picker opens on the current bubble colour; no alpha slider is shown.
        builder.initialColor(faceCfg!!.bubbleColor)
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)

        builder.density(12)
        builder.showAlphaSlider(false)
        builder.setPositiveButton(android.R.string.ok) { dialog, selectedColor, allColors ->
            if (faceCfg != null) {
                faceCfg!!.bubbleColor = selectedColor
            }
            findViewById<SingleCreaturesView>(ResourceIds.faceView).setBubbleColor(selectedColor)
            // invalidate forces a redraw so the new colour appears at once.
            findViewById<SingleCreaturesView>(ResourceIds.faceView).invalidate()
        }
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.build().show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // findViewById yields null when the layout has no banner, so destroy is called only when
        // one exists.
        if (findViewById<WaterfallBanner>(ResourceIds.adsBanner) != null) {
            findViewById<WaterfallBanner>(ResourceIds.adsBanner).destroy()
        }
    }

    fun onEyeColorClick(view: View) {
        val builder = ColorPickerDialogBuilder.with(this, R.style.AlertColorPicker)

        // Same flow as the bubble picker, but it reads and writes eyesColor.
        builder.initialColor(faceCfg!!.eyesColor)
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)

        builder.density(12)
        builder.showAlphaSlider(false)
        builder.setPositiveButton(android.R.string.ok) { dialog, selectedColor, allColors ->
            if (faceCfg != null) {
                faceCfg!!.eyesColor = selectedColor
            }
            findViewById<SingleCreaturesView>(ResourceIds.faceView).setEyesColor(selectedColor)
            findViewById<SingleCreaturesView>(ResourceIds.faceView).invalidate()
        }
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.build().show()
    }

    override fun onFinishRequested(force: Boolean) {
        // Sends faceCfg with the current resultCode, which is RESULT_OK only after apply.
        returnResult()
    }

    companion object {
        const val ARG_FACE_CFG = "arg_face_cfg"
    }
}
