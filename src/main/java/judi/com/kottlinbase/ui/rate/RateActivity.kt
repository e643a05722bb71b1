/*
 * Shows the rate-us layout without a presenter and, when its data is initialised, stores in the
 * session that the rate prompt must never show again.
 */
package judi.com.kottlinbase.ui.rate

import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.SessionManager
import judi.com.kottlinbase.ui.BaseActivity
import judi.com.kottlinbase.ui.BasePresenter

class RateActivity : BaseActivity<BasePresenter<*>>() {
    override fun createPresenter() = null

    override fun getLayoutId(): Int = R.layout.activity_rate_us

    override fun initData() {
        SessionManager.getInstance().setNeverShowRate(true)
    }
}
