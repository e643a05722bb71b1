package judi.com.kottlinbase.ui

/**
 * Base of the screens' presenters; every screen here works without one.
 */
open class BasePresenter<V>
