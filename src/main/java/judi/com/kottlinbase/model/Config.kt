package judi.com.kottlinbase.model

/**
 * The saved wallpaper settings; type 0 is the bubble wallpaper, 1 the picture in resDir.
 */
data class Config(
        var type: Int = 0,
        var resDir: String = "",
        var count: Int = 2,
        var faceCfg: FaceCfg = FaceCfg(),
        var gradients: MutableList<Gradient> = mutableListOf(Gradient(0xFF00C0FF.toInt(), 0xFF007DFF.toInt())))
