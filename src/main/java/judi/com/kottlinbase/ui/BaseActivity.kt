package judi.com.kottlinbase.ui

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.rendanex.quickads.QuickAdsManager
import judi.com.kottlinbase.CropTask
import judi.com.kottlinbase.ui.dialog.ProgressDialog

/**
 * Sets the layout, then runs loadArguments, initViews and initData in that order.
 */
abstract class BaseActivity<P : BasePresenter<*>> : FragmentActivity() {
    protected var presenter: P? = null
    private var progressDialog: ProgressDialog? = null
    private val adsManager = QuickAdsManager()

    abstract fun getLayoutId(): Int

    abstract fun createPresenter(): P?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the hooks run, so initViews can find its views.
        setContentView(getLayoutId())
        presenter = createPresenter()
        loadArguments()
        initViews()
        initData()
    }

    open fun loadArguments() {}

    open fun initViews() {}

    open fun initData() {}

    override fun onBackPressed() {
        // Back goes through showExitDialog(true). The default just finishes.
        showExitDialog(true)
    }

    open fun showExitDialog(fromBack: Boolean) {
        finish()
    }

    // Hooks for the ads manager, called when an ad it showed closes.
    open fun onFinishRequested(force: Boolean) {}

    open fun onAdsClosed(shown: Boolean) {}

    open fun showDownloadDialog(rewardAds: Boolean) {}

    fun getAdsManager(): QuickAdsManager? = adsManager

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    fun showLoading() {
        if (progressDialog == null) progressDialog = ProgressDialog(this)
        // Created once and reused on later calls.
        progressDialog!!.show()
    }

    fun hideLoading() {
        // Does nothing if the dialog was never made or is not showing.
        progressDialog?.takeIf { it.isShowing }?.dismiss()
    }

    // doInBackground runs on a worker thread; onResult gets its result on that thread.
    fun executeTask(task: CropTask) {
        // A new thread is started per call and is not tied to the activity's lifecycle. Touching
        // views from onResult needs a switch to the main thread.
        Thread { task.onResult(task.doInBackground()) }.start()
    }

    // Opens the system live-wallpaper picker for the given service.
    fun startWallpaperPreview(component: ComponentName, requestCode: Int) {
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component)
        // The outcome arrives in onActivityResult with this requestCode.
        startActivityForResult(intent, requestCode)
    }
}
