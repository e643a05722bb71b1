package judi.com.kottlinbase.model

/**
 * A picture wall's cfg.json: the holds, in texture pixels.
 */
data class BitmapFace(
        var holds: MutableList<Hold> = mutableListOf())
