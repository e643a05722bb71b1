/*
 * Checks Mesh hit-testing, touch handling in BubbleWallRenderer, and what BitmapRenderer draws
 * with no texture, all under Robolectric's native graphics.
 */
package judi.com.kottlinbase.geometry

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import judi.com.kottlinbase.model.Config
import judi.com.kottlinbase.model.Hold
import judi.com.kottlinbase.ui.wall.bubble.BitmapRenderer
import judi.com.kottlinbase.ui.wall.bubble.BubbleWallRenderer
import judi.com.kottlinbase.ui.wall.pick
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GeometryRulesTest {
    @Test
    fun hitTestLocalCoordsAndHolds() {
        val mesh = Mesh(360, 640, listOf(30f, 20f))
        mesh.x[0] = 0f; mesh.y[0] = 0f; mesh.x[1] = 100f; mesh.y[1] = 0f
        // Positions are relative to the screen centre (180, 320), and the sizes act as radii.
        // Bubble 0 sits at the centre with size 30, so it catches x 209 (29 off) but not 211 (31
        // off). Bubble 1 sits at screen x 280 with size 20 and catches 285.
        assertEquals(0, mesh.findIndex(209f, 320f))
        assertEquals(-1, mesh.findIndex(211f, 320f))
        assertEquals(1, mesh.findIndex(285f, 320f))
        // Local coordinates subtract the centre: (190 - 180, 300 - 320).
        assertArrayEquals(floatArrayOf(10f, -20f), mesh.localCoords(190f, 300f), 0f)
        // holds in pixels of a 200x100 texture stretched over 360x640; sizes scale by 360/200
        mesh.setHolds(listOf(Hold(50f, 25f), Hold(150f, 75f)), 200, 100)
        // Hold 0 lands at screen (90, 160), since 50 and 25 scale by 1.8 and 6.4, and its size 30
        // becomes 54, so 53 pixels to the right still hits. Hold 1 lands at (270, 480), and (270,
        // 240), between the two, misses.
        assertEquals(0, mesh.findIndex(90f + 53, 160f))
        assertEquals(1, mesh.findIndex(270f, 480f))
        assertEquals(-1, mesh.findIndex(270f, 240f))
    }

    @Test
    fun touchOnEmptySpaceMissesAndComeInRestartsTheTouchedBubble() {
        val r = BubbleWallRenderer(RuntimeEnvironment.getApplication(), Config(count = 3))
        r.init(360, 640)
        @Suppress("UNCHECKED_CAST")
        val bubbles = BubbleWallRenderer::class.java.getDeclaredField("bubbles").apply { isAccessible = true }.get(r) as List<Bubble>
        val canvas = Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888))
        Thread.sleep(800)
        r.draw(canvas, 360, 640)
        // action i of the renderer's five, on bubble b's centre or on the empty corner
        fun touch(i: Int, b: Bubble?) {
            pick(i, 5)
            // Bubble positions are centre-relative, so adding 180 and 320 gives screen pixels.
            // With no bubble both sums are 0, the top-left corner.
            r.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 180 + (b?.position?.x ?: -180f), 320 + (b?.position?.y ?: -320f), 0))
        }
        fun modes() = bubbles.map { it.mode }
        val normal = Bubble.BubbleMode.NORMAL
        assertEquals(listOf(normal, normal, normal), modes())
        touch(3, null) // DROP on empty space: no bubble
        assertEquals(listOf(normal, normal, normal), modes())
        touch(0, bubbles[2]) // IN: bubble 2 comes in again (its mode changes only when drawn)
        assertEquals(listOf(normal, normal, Bubble.BubbleMode.IN), modes())
    }

    @Test
    fun pictureWithoutTextureIsBlack() {
        val b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        BitmapRenderer(RuntimeEnvironment.getApplication(), Config(type = 1, resDir = "/none")).apply { init(20, 20) }.draw(Canvas(b), 20, 20)
        assertEquals(Color.BLACK, b.getPixel(10, 10))
    }
}
