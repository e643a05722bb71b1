/*
 * Splash screen that sets remote config defaults and starts a fetch, stores the first-install time
 * once, then animates a 0 to 100 percent progress bar over four seconds. When the animation ends
 * it asks the ads helper for an interstitial and opens home itself only if none is shown. A result
 * for request code 1000, or any exit-dialog request, also leads to home. The animator is kept in a
 * field so onDestroy can detach and cancel it.
 */
package judi.com.kottlinbase.ui.splash

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.SessionManager
import judi.com.kottlinbase.ui.BaseActivity
import judi.com.kottlinbase.ui.BasePresenter
import judi.com.kottlinbase.ui.home.HomeActivity
import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : BaseActivity<BasePresenter<*>>() {
    override fun createPresenter() = null

    override fun getLayoutId(): Int = R.layout.activity_splash

    private var progressAnimator: ValueAnimator? = null
    override fun initData() {
        initRemoteConfig()
        // A value of zero or below means no install time was stored yet, so the first launch sets
        // it and later launches keep it.
        if (SessionManager.getInstance().installAt <= 0) {
            SessionManager.getInstance().installAt = System.currentTimeMillis()
        }
        startProgress(4000)
    }

    // Skips any exit dialog and goes straight to home.
    override fun showExitDialog(showDialog: Boolean) {
        openHome()
    }

    private fun startProgress(duration: Int) {
        val animator = ValueAnimator.ofInt(0, 100)
        animator.duration = duration.toLong()
        animator.interpolator = AccelerateDecelerateInterpolator()
        progressAnimator = animator
        progressAnimator?.addUpdateListener { animation ->

            process.progress = animation.animatedValue as Int

            // Shows the same integer as the bar with a percent sign, for example 42 as 42%.
            tvPercent.text = process.progress.toString() + "%"
        }
        progressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // open home directly unless the ads helper takes over
                if (!getAdsManager()!!.showInterstitial(100, true)) {
                    openHome()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        progressAnimator?.start()
    }


    private fun initRemoteConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults)

        // The fetch runs asynchronously and is not awaited; until it activates, values come from
        // the XML defaults.
        firebaseRemoteConfig.fetchAndActivate()
    }

    private fun openHome() {
        startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1000 is the only one that continues to home; other results are ignored.
        if (requestCode == 1000) {
            openHome()
        }
    }

    override fun onDestroy() {
        // cancel() calls onAnimationEnd too, so the listeners are removed first: that keeps the end
        // listener from opening home after the activity has gone.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        super.onDestroy()
    }
}
