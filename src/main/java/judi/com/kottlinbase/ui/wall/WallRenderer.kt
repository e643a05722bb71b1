/*
 * Defines the calls an engine makes on a renderer: sizing, drawing onto a Canvas, pause and
 * resume, config swaps, touches and visibility changes.
 */
package judi.com.kottlinbase.ui.wall

import android.graphics.Canvas
import android.view.MotionEvent
import judi.com.kottlinbase.model.Config

interface WallRenderer {
    fun init(width: Int, height: Int)
    fun draw(canvas: Canvas, width: Int, height: Int)
    fun resize(width: Int, height: Int)
    fun pause()
    fun resume()
    fun destroy()
    fun setConfig(config: Config)
    fun onTouch(event: MotionEvent)
    fun onHide()
    fun onShow()

}
