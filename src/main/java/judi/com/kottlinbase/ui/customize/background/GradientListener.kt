package judi.com.kottlinbase.ui.customize.background

import judi.com.kottlinbase.model.Gradient

/**
 * Callback through which a gradient list reports the user's choice.
 */
interface GradientListener {
    fun onGradientsChosen(gradients: List<Gradient>)
}
