/*
 * Hosts a single-page ViewPager whose only page is a gradient list fragment, and acts as that
 * fragment's GradientListener. A chosen gradient replaces the stored list, and a success dialog
 * that cannot be cancelled then appears; tapping OK tries to show an interstitial. The list goes
 * back to the caller as a RESULT_OK extra under "arg_gradients". That happens right away if no ad
 * is shown, or from onAdsClosed once the ad closes. Pressing back returns the stored list the same
 * way, and destroying the activity also destroys the banner ad.
 */
package judi.com.kottlinbase.ui.customize.background

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rendanex.lindowallpaper.R
import com.rendanex.quickads.banner.WaterfallBanner
import judi.com.kottlinbase.ResourceIds
import judi.com.kottlinbase.model.Gradient
import judi.com.kottlinbase.ui.BaseActivity
import judi.com.kottlinbase.ui.BasePresenter
import judi.com.kottlinbase.ui.dialog.InfoDialog

class BackgroundListActivity : BaseActivity<BasePresenter<*>>(), GradientListener {
    /**
     * Holds the last chosen gradients; it stays empty until the fragment reports a choice.
     */
    private var gradients: MutableList<Gradient> = ArrayList()

    private var saved = false

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bg_list
    }

    private fun setResultGradients() {
        val intent = Intent()
        // The list is copied into an ArrayList because the Parcelable list extra requires that
        // type.
        intent.putParcelableArrayListExtra("arg_gradients", ArrayList(gradients))
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onBackPressed() {
        // Back always reports RESULT_OK, so a caller gets an empty list when nothing was chosen.
        setResultGradients()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        val banner = findViewById<WaterfallBanner>(ResourceIds.adsBanner)
        // The safe call skips destruction when the layout has no view with this id.
        banner?.destroy()
    }


    override fun initViews() {
        val viewPager = findViewById<ViewPager>(ResourceIds.viewPager)
        // The ViewPager creates the list fragment through this adapter.
        viewPager.adapter = GradientPagerAdapter(supportFragmentManager)
    }

    /**
     * When the ad shown after saving closes, the result is set and the screen closes.
     */
    override fun onAdsClosed(shown: Boolean) {
        setResultGradients()
        finish()
    }

    override fun onGradientsChosen(gradients: List<Gradient>) {
        // The stored list is replaced rather than appended to, so only the latest choice is
        // returned.
        this.gradients.clear()
        this.gradients.addAll(gradients)
        val infoBuilder = InfoDialog.InfoBuilder(this)
        infoBuilder.setCancelable(false)
        infoBuilder.setTitle(R.string.title_successs)
        infoBuilder.setMessage(R.string.msg_style_save)
        infoBuilder.setIconResId(R.drawable.ic_info_done)
        infoBuilder.setPositiveButton(R.string.btn_ok, object : InfoDialog.InfoButtonListener {
            override fun onClick(v: View) {
                saved = true
                // Finish right away when no ad is shown
                if (!getAdsManager()!!.showInterstitial(100, true)) {
                    // On this path onAdsClosed is not reached, so the result must be set here
                    // before finishing.
                    setResultGradients()
                    finish()
                }
            }
        })
        infoBuilder.create().show()
    }

    /**
     * getCount is fixed at one, so position is ignored and each requested item is a new
     * GradientListFragment.
     */
    class GradientPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return GradientListFragment()
        }

        override fun getCount(): Int {
            return 1
        }
    }
}
