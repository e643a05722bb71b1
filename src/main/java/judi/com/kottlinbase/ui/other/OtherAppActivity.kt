/*
 * Reads a JSON list of apps from a raw resource, parses it with Gson into an OtherAppWrapper, and
 * shows its otherApp list in a vertical RecyclerView through OtherAppAdapter.
 */
package judi.com.kottlinbase.ui.other

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.model.OtherAppWrapper
import judi.com.kottlinbase.ui.BaseActivity
import judi.com.kottlinbase.ui.BasePresenter
import judi.com.kottlinbase.utils.FileUtil
import kotlinx.android.synthetic.main.activity_other_app.*

/**
 * This screen has no presenter: initViews lists the apps bundled in R.raw.other_apps.
 */
class OtherAppActivity : BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId(): Int = R.layout.activity_other_app

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initViews() {
        val json = FileUtil.readFileFromRawDirectory(this, R.raw.other_apps)
        recyclerViewOther.layoutManager = LinearLayoutManager(this)
        // Parsing runs on the main thread inside initViews, so the whole raw file is read before
        // the list appears.
        recyclerViewOther.adapter = OtherAppAdapter(this, Gson().fromJson(json, OtherAppWrapper::class.java).otherApp)
    }
}
