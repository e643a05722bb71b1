/*
 * DialogFragment base. onCreate applies a no-title style with the subclass theme, and the layout
 * is inflated unattached. The view and the fragment arguments go to a three-argument onViewCreated
 * hook. The window is sized in onStart, so setLayoutSize must run before then to take effect.
 */
package judi.com.kottlinbase.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * DialogFragment that inflates getLayoutId() in getDialogTheme(); a size of 0 wraps the content.
 */
abstract class CoreDialog : DialogFragment() {
    private var layoutWidth = 0
    private var layoutHeight = 0

    abstract fun getDialogTheme(): Int

    abstract fun getLayoutId(): Int

    open fun applyDefaultConfig() {}

    fun setLayoutSize(width: Int, height: Int) {
        layoutWidth = width
        layoutHeight = height
    }

    open fun onViewCreated(view: View?, savedInstanceState: Bundle?, arguments: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, hence onCreate.
        setStyle(STYLE_NO_TITLE, getDialogTheme())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view, savedInstanceState, arguments)
    }

    override fun onStart() {
        super.onStart()
        applyDefaultConfig()
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        // Runs after applyDefaultConfig, so a size set there applies; any non-positive value,
        // including MATCH_PARENT (-1), becomes WRAP_CONTENT.
        dialog?.window?.setLayout(if (layoutWidth > 0) layoutWidth else wrap, if (layoutHeight > 0) layoutHeight else wrap)
    }
}
