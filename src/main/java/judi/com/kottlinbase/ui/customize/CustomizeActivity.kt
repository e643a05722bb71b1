/*
 * Lists the bubble wallpaper's editors. A tapped item opens the background, face or count editor
 * for a result; the face and count editors start from the saved config. Each OK result is merged
 * into a freshly loaded config, which is switched to the bubble type, saved and announced with a
 * local cfgchange broadcast.
 */
package judi.com.kottlinbase.ui.customize

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.ResourceIds
import judi.com.kottlinbase.model.FaceCfg
import judi.com.kottlinbase.model.Gradient
import judi.com.kottlinbase.ui.BaseActivity
import judi.com.kottlinbase.ui.BasePresenter
import judi.com.kottlinbase.ui.customize.background.BackgroundListActivity
import judi.com.kottlinbase.ui.customize.face.FaceEditorActivity
import judi.com.kottlinbase.ui.customize.face.FaceNumberActivity
import judi.com.kottlinbase.ui.wall.bubble.BubbleWallRenderer

/**
 * Opens the editors for the bubble wallpaper and saves what they return into the config.
 */
class CustomizeActivity : BaseActivity<BasePresenter<*>>(), CustomizeView {
    override fun getLayoutId(): Int = R.layout.activity_customize

    override fun createPresenter(): BasePresenter<*>? = null

    override fun onItemClick(id: Int) {
        // Loaded on each tap so the editors start from the saved values; the background item does
        // not use it.
        val config = BubbleWallRenderer.loadConfig(this)
        when (id) {
            ResourceIds.itemBg -> startActivityForResult(Intent(this, BackgroundListActivity::class.java), REQUEST_BG)
            ResourceIds.itemFace -> startActivityForResult(Intent(this, FaceEditorActivity::class.java)
                    .putExtra(FaceEditorActivity.ARG_FACE_CFG, config.faceCfg), REQUEST_FACE)
            ResourceIds.itemCount -> startActivityForResult(Intent(this, FaceNumberActivity::class.java)
                    .putExtra(FaceNumberActivity.ARG_FACE_COUNT, config.count), REQUEST_COUNT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor or missing data leaves the config unsaved and sends no broadcast.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // Reloaded rather than kept from the tap, so the merge starts from what is saved now.
        val config = BubbleWallRenderer.loadConfig(this)
        // An OK result with any other request code still falls through to the save below.
        when (requestCode) {
            REQUEST_BG -> {
                val gradients = data.getParcelableArrayListExtra<Gradient>("arg_gradients")
                // An empty list keeps the current gradients.
                if (!gradients.isNullOrEmpty()) config.gradients = gradients
            }
            // A missing face extra keeps the saved colours.
            REQUEST_FACE -> config.faceCfg = data.getParcelableExtra<FaceCfg>(FaceEditorActivity.ARG_FACE_CFG) ?: config.faceCfg
            // A missing count extra keeps the current count, for example the default 2.
            REQUEST_COUNT -> config.count = data.getIntExtra(FaceNumberActivity.ARG_FACE_COUNT, config.count)
        }
        // Any accepted edit switches the wallpaper back to the bubble type, even if a picture wall
        // was set.
        config.type = 0
        BubbleWallRenderer.saveConfig(this, config)
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("$packageName.cfgchange"))
    }

    companion object {
        /**
         * These codes tell the editors apart in onActivityResult.
         */
        private const val REQUEST_BG = 1
        private const val REQUEST_FACE = 2
        private const val REQUEST_COUNT = 3
    }
}
