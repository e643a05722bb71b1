/*
 * Fragment base that inflates the layout without attaching it to the container. In onViewCreated
 * it creates the presenter, then calls setupView with the fragment arguments as persistentState.
 */
package judi.com.kottlinbase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Inflates getLayoutResId() and hands the view to setupView with the fragment's arguments.
 */
abstract class BaseFragment<P : BasePresenter<*>> : Fragment() {
    protected var presenter: P? = null

    abstract fun getLayoutResId(): Int

    abstract fun createPresenter(): P?

    abstract fun setupView(view: View, savedInstanceState: Bundle?, persistentState: Bundle?)

    abstract fun releaseResources()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before setupView so setupView can use it; it may be null.
        presenter = createPresenter()
        setupView(view, savedInstanceState, arguments)
    }
}
