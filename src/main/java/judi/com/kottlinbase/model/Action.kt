package judi.com.kottlinbase.model

import judi.com.kottlinbase.geometry.Bubble

/**
 * A touch action: target 0 goes to the one touched bubble, any other target to every bubble.
 */
data class Action(
        val target: Int,
        val repeat: Boolean,
        val mode: Bubble.BubbleMode) {
    /**
     * Only 0 counts as single. Negative targets also go to every bubble.
     */
    val isSingle: Boolean
        get() = target == 0
}
