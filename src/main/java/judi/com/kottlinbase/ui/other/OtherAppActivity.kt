package judi.com.kottlinbase.ui.other

import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.ui.BaseActivity
import judi.com.kottlinbase.ui.BasePresenter

/**
 * This screen is layout-only: it has no presenter and initViews does nothing.
 */
class OtherAppActivity : BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId(): Int = R.layout.activity_other_app

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initViews() {
    }
}
