/*
 * Wraps a mutable list of Wall entries, which starts empty by default.
 */
package judi.com.kottlinbase.model

data class WallWrapper(
        var wallpapers: MutableList<Wall> = mutableListOf())
