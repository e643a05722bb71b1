/*
 * Home screen that shows whether DefaultService is running and opens WallListActivity,
 * CustomizeActivity, OtherAppActivity, RateActivity or a policy page. Preview picks a wallpaper
 * service from the saved bubble config and starts it with request code 1009. A RESULT_OK answer
 * for that code refreshes the preview button. Back presses depend on the same running check: with
 * the service running they try an interstitial, then a rate prompt or the exit dialog; otherwise
 * they ask the user to start the wallpaper or leave. The ad banner is destroyed together with the
 * activity.
 */
package judi.com.kottlinbase.ui.home

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.SessionManager
import judi.com.kottlinbase.ui.BaseActivity
import judi.com.kottlinbase.ui.BasePresenter
import judi.com.kottlinbase.ui.customize.CustomizeActivity
import judi.com.kottlinbase.ui.dialog.AlertDialog
import judi.com.kottlinbase.ui.dialog.InfoDialog
import judi.com.kottlinbase.ui.download.list.WallListActivity
import judi.com.kottlinbase.ui.other.OtherAppActivity
import judi.com.kottlinbase.ui.rate.RateActivity
import judi.com.kottlinbase.ui.wall.BitmapWallpaperService
import judi.com.kottlinbase.ui.wall.DefaultService
import judi.com.kottlinbase.ui.wall.bubble.BubbleWallRenderer
import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : BaseActivity<BasePresenter<*>>() {

    override fun initViews() {
        // Sets the preview button from the service state as soon as the views exist.
        updateWallpaperStatus()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    private fun updateWallpaperStatus() {
        Log.d("MyWallpaperService", ":updateWallpaperStatus ")
        // Text and background follow the same isRunning() check: running gives btn_wallpaper_start
        // with btn_preview, and not running gives btn_wallpaper_stop with bg_err.
        btnPreview.apply {
            text = getText(if (DefaultService.isRunning()) R.string.btn_wallpaper_start else R.string.btn_wallpaper_stop)
            background = getDrawable(if (DefaultService.isRunning()) R.drawable.btn_preview else R.drawable.bg_err)
        }
    }

    fun onPolicyClick(view: View) {
        // If no activity can handle the ACTION_VIEW intent, startActivity throws, and the user
        // sees a short message instead of a crash.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/policy"))
            startActivity(intent)
        } catch (e: Exception) {
            showMessage("Ops!")
        }

    }

    fun onWallListClick(view: View) {
        startActivity(Intent(this@HomeActivity, WallListActivity::class.java))
    }

    fun onCustomizeClick(view: View) {
        startActivity(Intent(this, CustomizeActivity::class.java))
    }

    fun onPreviewClick(view: View) {
        val config = BubbleWallRenderer.loadConfig(this)
        // Type 0 previews DefaultService and any other type previews BitmapWallpaperService; both
        // use 1009 so that onActivityResult can recognise the return.
        if (config.type == 0)
            startWallpaperPreview(
                ComponentName(
                    this@HomeActivity,
                    DefaultService::class.java
                ), 1009
            )
        else startWallpaperPreview(
            ComponentName(
                this@HomeActivity,
                BitmapWallpaperService::class.java
            ), 1009
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled preview or any other request code leaves the button as it was.
        if (requestCode == 1009 && resultCode == Activity.RESULT_OK) {
            updateWallpaperStatus()
        }
    }

    fun otherAppClick(view: View) {
        startActivity(Intent(this@HomeActivity, OtherAppActivity::class.java))
    }

    fun rateUsClick(view: View) {
        startActivity(Intent(this@HomeActivity, RateActivity::class.java))
    }

    override fun onBackPressed() {
        if (DefaultService.isRunning()) {
            // When showInterstitial returns true, this back press does nothing further; the !!
            // throws if no ads manager is available.
            if (!getAdsManager()!!.showInterstitial(100, true)) {
                if (SessionManager.getInstance().shouldShowRate()) {
                    // The postponement is recorded before the dialog is shown, so a later back
                    // press asks shouldShowRate again with the updated session state.
                    SessionManager.getInstance().postponeRate()
                    InfoDialog.InfoBuilder(this)
                        .apply {
                            setIconResId(R.drawable.ic_info_done)
                            setTitle(R.string.title_ask_rate)
                            setMessage(R.string.msg_ask_rate)
                            setPositiveButton(R.string.btn_rate, object : InfoDialog.InfoButtonListener {

                                override fun onClick(view: View) {
                                    rateUsClick(view)
                                }
                            })
                        }.create().show()
                } else
                    showExitDialog(true)
            }
        } else
            AlertDialog.AlertBuilder(this@HomeActivity)
                .apply {
                    setTitle(R.string.title_wall_stop)
                    setMessage(R.string.msg_wall_stop)
                    // OK runs the same path as tapping the preview button, so a successful result
                    // also refreshes the button.
                    setPositiveButton(android.R.string.ok, object : AlertDialog.AlertButtonListener {
                        override fun onClick(view: View) {
                            this@HomeActivity.onPreviewClick(btnPreview)
                        }
                    })
                    setNegativeButton(R.string.btn_exit, object : AlertDialog.AlertButtonListener {
                        override fun onClick(view: View) {
                            finish()
                        }
                    })
                }.create().show()
    }

    override fun showExitDialog(fromBack: Boolean) {
        AlertDialog.AlertBuilder(this@HomeActivity)
            .apply {
                setTitle(R.string.msg_exit)
                setMessage(R.string.msg_confirm_exit)
                setPositiveButton(android.R.string.ok, object : AlertDialog.AlertButtonListener {
                    override fun onClick(view: View) {
                        this@HomeActivity.finish()
                    }
                })
                // No listener is attached to the negative button; only OK finishes the activity.
                setNegativeButton(android.R.string.no, null)
            }.create().show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner from the layout when the activity is destroyed.
        adsBanner.destroy()
    }
}
