/*
 * Describes a point by x, y, size and color, plus a separate over size and color, all with
 * defaults.
 */
package judi.com.kottlinbase.model

data class Hold(
        var x: Float = 0f,
        var y: Float = 0f,
        var size: Float = 0f,
        var color: String = "#000000",
        var overSize: Float = 0f,
        var overColor: String = "#00000000")
{

}
