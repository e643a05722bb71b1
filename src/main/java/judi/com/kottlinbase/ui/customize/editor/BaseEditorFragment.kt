/*
 * Base for editor fragments that reach their host through a CustomizeView found by casting the
 * context or the activity. Subclasses supply releaseResources, which runs whenever the view is
 * destroyed.
 */
package judi.com.kottlinbase.ui.customize.editor

import android.content.Context
import android.os.Bundle
import judi.com.kottlinbase.ui.BaseFragment
import judi.com.kottlinbase.ui.BasePresenter
import judi.com.kottlinbase.ui.customize.CustomizeView

abstract class BaseEditorFragment : BaseFragment<BasePresenter<*>>() {
    var customizeView: CustomizeView? = null
        private set

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (customizeView == null) {
            // This throws ClassCastException if the host does not implement CustomizeView.
            customizeView = context as CustomizeView
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (customizeView == null) {
            // This falls back to the activity when onAttach did not set the host.
            customizeView = activity as CustomizeView
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        releaseResources()
    }

    abstract override fun releaseResources()
}
