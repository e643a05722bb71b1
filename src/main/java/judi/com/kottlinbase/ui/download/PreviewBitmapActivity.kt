/*
 * Final step after cropping: applies the bitmap wallpaper by setting the renderer config type to
 * 1. It then either notifies a running BitmapWallpaperService or opens the wallpaper preview. A
 * success dialog follows, either at once or after the preview returns RESULT_OK for request code
 * 1009. The saved flag decides whether leaving through back tries an interstitial first.
 */
package judi.com.kottlinbase.ui.download

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.ui.BaseActivity
import judi.com.kottlinbase.ui.BasePresenter
import judi.com.kottlinbase.ui.dialog.InfoDialog
import judi.com.kottlinbase.ui.wall.BitmapWallpaperService
import judi.com.kottlinbase.ui.wall.bubble.BubbleWallRenderer

class PreviewBitmapActivity : BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_preview_bitmap
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * An empty value means no directory was passed, and loadArguments then finishes the screen.
     */
    private var resDir: String = ""

    override fun loadArguments() {
        if (intent != null && intent.extras != null
                && intent
                .extras!!.containsKey(PreviewBitmapActivity.ARG_DATA_DIR)) {
            resDir = intent.getStringExtra(PreviewBitmapActivity.ARG_DATA_DIR)
        }
        if (resDir.length == 0) {
            finish()
        }
    }

    override fun onFinishRequested(force: Boolean) {
        finish()
    }

    private fun showSuccessDialog() {
        // Marks the wallpaper as applied, so a later back press skips the interstitial.
        saved = true
        val builder = InfoDialog.InfoBuilder(this)
        builder.setCancelable(false)
        builder.setTitle(R.string.title_successs)
        builder.setMessage(R.string.msg_style_save)
        builder.setIconResId(R.drawable.ic_info_done)
        builder.setPositiveButton(R.string.btn_ok, object : InfoDialog.InfoButtonListener {
            override fun onClick(v: View) {
                saved = true
                // When no ad is shown the screen finishes here; otherwise closing is left to
                // onFinishRequested, which finishes.
                val shown = getAdsManager()!!.showInterstitial(100, true)
                if (!shown) {
                    finish()
                }
            }
        })
        builder.create().show()
    }

    fun onApplyClick(view: View) {
        val config = BubbleWallRenderer.loadConfig(this)
        // Type 1 is saved before either branch, so both the running service and a fresh preview
        // read the updated config.
        config.type = 1
        BubbleWallRenderer.saveConfig( this, config)
        if (BitmapWallpaperService.isRunning()) {
            // Tell the running wallpaper service to reload its config
            LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(packageName + ".cfgchange"))
            showSuccessDialog()
        } else {
            // The request code 1009 is matched in onActivityResult to show the success dialog.
            startWallpaperPreview(ComponentName(this,
                                    BitmapWallpaperService::class.java), 1009)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A canceled preview shows nothing, and the user stays on this screen.
        if (requestCode == 1009 && resultCode == Activity.RESULT_OK) {
            showSuccessDialog()
        }
    }

    private var saved: Boolean = false

    override fun onBackPressed() {
        // Before saving, back tries an interstitial; if one is shown, back returns without
        // finishing.
        if (!saved) {
            if (getAdsManager()!!.showInterstitial(100, true)) {
                return
            }
        }
        finish()
    }

    companion object {
        const val ARG_DATA_DIR = "arg_data_dir"
    }
}
