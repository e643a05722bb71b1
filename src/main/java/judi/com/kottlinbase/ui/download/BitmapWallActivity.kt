/*
 * Crops a downloaded wallpaper's texture to the screen's proportions and prepares the files the
 * bitmap wallpaper renderer reads. loadArguments needs ARG_WALL_DIR to point at an existing
 * directory holding texture.jpg and cfg.json. It loads the image into the crop view and the hold
 * layout into face. onCropClick runs a CropTask in the background that writes cfg_scale.json with
 * the holds moved into crop coordinates, points the shared bubble renderer config at this
 * directory, and saves texture_scale.jpg. It then opens PreviewBitmapActivity for the same
 * directory and finishes.
 */
package judi.com.kottlinbase.ui.download

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import com.google.gson.Gson
import com.rendanex.lindowallpaper.R
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import judi.com.kottlinbase.CropTask
import judi.com.kottlinbase.ResourceIds
import judi.com.kottlinbase.util.ConfigStorage
import judi.com.kottlinbase.utils.DimenUtils
import judi.com.kottlinbase.model.BitmapFace
import judi.com.kottlinbase.ui.BaseActivity
import judi.com.kottlinbase.ui.BasePresenter
import judi.com.kottlinbase.ui.wall.bubble.BitmapRenderer
import judi.com.kottlinbase.ui.wall.bubble.BubbleWallRenderer

class BitmapWallActivity : BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_bitmap_wall
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * Loaded from cfg.json; when it is null, no cfg_scale.json is written.
     */
    private var face: BitmapFace? = null
    private var wallDir: File? = null
    override fun loadArguments() {
        var wallPath: String? = null
        if (intent != null && intent.extras != null
                && intent.extras!!.containsKey(ARG_WALL_DIR)) {
            wallPath = intent.extras!!.getString(ARG_WALL_DIR)
        }
        // A missing, empty or nonexistent path closes the screen before any view is set up.
        if (wallPath.isNullOrEmpty() || !File(wallPath).exists()) {
            finish()
            return
        }
        wallDir = File(wallPath)
        val dimen = DimenUtils.screenSize(this)
        // The crop frame is locked to the screen's proportions, e.g. a 1080x1920 screen gives a
        // 9:16 frame.
        findViewById<CropImageView>(ResourceIds.cropView).setAspectRatio(dimen.width(), dimen.height())
        findViewById<CropImageView>(ResourceIds.cropView).setImageUriAsync(Uri.fromFile(File(wallDir, "texture.jpg")))
        face = BitmapRenderer.loadFace(File(wallDir, "cfg.json"))
    }

    fun onCropClick(view: View) {
        showLoading()
        // The cropped image is taken on the UI thread before the task starts.
        val cropBitmap = findViewById<CropImageView>(ResourceIds.cropView).croppedImage
        executeTask(object : CropTask(cropBitmap) {
            override fun onResult(result: Any) {
                // Hiding the loader and starting the next screen run on the UI thread through
                // runOnUiThread.
                runOnUiThread {
                    hideLoading()
                    val activity = this@BitmapWallActivity
                    val intent = Intent(activity, PreviewBitmapActivity::class.java)
                    intent.putExtra(PreviewBitmapActivity.ARG_DATA_DIR, wallDir!!.path)
                    activity.startActivity(intent)
                    finish()
                }
            }

            override fun doInBackground(): Any {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(File(wallDir, "texture.jpg").path, options)

                val areaCrop = findViewById<CropImageView>(ResourceIds.cropView).cropPoints
                // The first x/y pair of cropPoints is used as the crop origin that the holds are
                // measured from.
                val left = areaCrop[0]
                val top = areaCrop[1]
                if (face != null) {
                    // Shift the holds so they are relative to the cropped area
                    val holds = face!!.holds
                    // A hold at (500, 800) with a crop origin of (100, 200) becomes (400, 600);
                    // the holds inside face are changed in place.
                    for (hold in holds) {
                        hold.x = hold.x - left
                        hold.y = hold.y - top
                    }
                    ConfigStorage.writeFile(Gson().toJson(face),
                            File(wallDir, "cfg_scale.json"))
                }

                // The shared renderer config is loaded, its resDir is pointed at this directory,
                // and it is written back to the renderer's config file.
                val config = BubbleWallRenderer.loadConfig(this@BitmapWallActivity)
                config.resDir = wallDir!!.path
                ConfigStorage.writeFile(Gson().toJson(config),
                        BubbleWallRenderer.configFile(this@BitmapWallActivity))

                ConfigStorage.saveBitmap(this@BitmapWallActivity,
                        File(wallDir, "texture_scale.jpg").path, sourceBitmap(),
                        Bitmap.CompressFormat.JPEG)
                // The value only signals completion; onResult does not read it.
                return "ok"
            }
        })
    }

    companion object {
        const val ARG_WALL_DIR = "arg_wall_dir"
    }
}
