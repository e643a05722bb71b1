package judi.com.kottlinbase.ui.wall

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.internal.view.BaseSurfaceHolder
import com.google.gson.Gson
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.Random
import judi.com.kottlinbase.geometry.GeometryUtils
import judi.com.kottlinbase.png
import judi.com.kottlinbase.waitFor
import judi.com.kottlinbase.model.BitmapFace
import judi.com.kottlinbase.model.Config
import judi.com.kottlinbase.model.FaceCfg
import judi.com.kottlinbase.model.Gradient
import judi.com.kottlinbase.model.Hold
import judi.com.kottlinbase.ui.wall.bubble.BubbleWallRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode

// The surface the system hands the engine: lockCanvas gives a canvas over bmp.
class WallSurface(w: Int = 360, h: Int = 640) : BaseSurfaceHolder() {
    val bmp: Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    var locks = 0
    /**
     * Each lock is counted, so a test can check that one tick draws exactly one frame.
     */
    override fun lockCanvas() = Canvas(bmp).also { locks++ }
    override fun unlockCanvasAndPost(c: Canvas) {}
    override fun onUpdateSurface() {}
    override fun onRelayoutContainer() {}
    override fun onAllowLockCanvas() = true
    override fun isCreating() = false
    override fun setKeepScreenOn(on: Boolean) {}
    fun count(c: Int) = count(bmp, c)
    // One frame of the engine's draw loop, saved as target/screens/<name>.png
    fun frame(name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        png(bmp, name)
    }
}

/**
 * Counts exact ARGB matches; colours that come from a JPEG need near() instead.
 */
fun count(b: Bitmap, c: Int) = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }.count { it == c }

// A picture wall folder: a 200x100 texture (left and right halves) and its holds.
fun pictureDir(left: Int, right: Int, vararg holds: Hold): String {
    val dir = Files.createTempDirectory("wall").toFile()
    val tex = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
    // The right colour covers the whole texture, then the left colour is drawn clipped to x < 100.
    Canvas(tex).apply { drawColor(right); clipRect(0, 0, 100, 100); drawColor(left) }
    // JPEG is lossy, so picture colours are checked with near() rather than equality.
    File(dir, "texture_scale.jpg").outputStream().use { tex.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    File(dir, "cfg_scale.json").writeText(Gson().toJson(BitmapFace(holds.toMutableList())))
    return dir.path
}

/**
 * The sum of channel differences must be under 40, with alpha ignored. For example, 0xFF902020
 * against 0xFF8A2424 gives 6 + 4 + 4 = 14, which counts as near.
 */
fun near(c: Int, want: Int) = Math.abs(Color.red(c) - Color.red(want)) + Math.abs(Color.green(c) - Color.green(want)) + Math.abs(Color.blue(c) - Color.blue(want)) < 40

/**
 * startWall fills this list, and stopWalls empties it after each test.
 */
private val started = mutableListOf<Pair<ServiceController<out WallpaperService>, WallpaperService.Engine>>()

// Starts a wallpaper as the host does, on the surface s, and shows it; stopWalls() stops it.
fun startWall(c: ServiceController<out WallpaperService>, s: WallSurface): WallpaperService.Engine {
    val e = c.create().get().onCreateEngine()
    // No host attaches the engine, so s is put into its private holder field by reflection before
    // the callbacks run.
    WallpaperService.Engine::class.java.getDeclaredField("mSurfaceHolder").apply { isAccessible = true }.set(e, s)
    // The callbacks run in host order: create, surface created, size, then visible.
    e.onCreate(s)
    e.onSurfaceCreated(s)
    e.onSurfaceChanged(s, 0, s.bmp.width, s.bmp.height)
    e.onVisibilityChanged(true)
    started.add(c to e)
    return e
}

// Stops each wallpaper that startWall started: its draw loop, its engine, then its service.
fun stopWalls() {
    // Hiding first stops the draw loop before the engine and the service go away.
    started.forEach { (c, e) -> e.onVisibilityChanged(false); e.onDestroy(); c.destroy() }
    started.clear()
}

// Seeds GeometryUtils.random so that the next randomInt(0, n - 1) gives i.
fun pick(i: Int, n: Int) {
    var seed = 0L
    // Linear search for the first seed whose first nextFloat lands in slot i. For example, pick(3,
    // 5) needs a float in [0.6, 0.8).
    while ((Random(seed).nextFloat() * n).toInt() != i) seed++
    GeometryUtils.random.setSeed(seed)
}

fun touch(e: WallpaperService.Engine, x: Int, y: Int) =
    e.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x.toFloat(), y.toFloat(), 0))

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperServicesTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopWalls()

    @Test
    fun bubbleWallpaperDrawsAndAnswersTouch() {
        val cfg = Config(count = 3)
        BubbleWallRenderer.saveConfig(app, cfg)
        val bg = cfg.gradients[0].endColor
        val body = cfg.faceCfg.bubbleColor
        val s = WallSurface()
        val e = startWall(Robolectric.buildService(DefaultService::class.java), s)
        Thread.sleep(800) // every bubble has come in
        s.frame("bubble-1")
        assertEquals(bg, s.bmp.getPixel(0, 0))
        assertTrue(s.count(Color.BLACK) > 0)
        // a bubble: its topmost body row, and the centre of the column through its middle
        val top = (0 until 640 * 360).first { s.bmp.getPixel(it % 360, it / 360) == body }
        val y0 = top / 360
        var x = top % 360
        while (s.bmp.getPixel(x, y0) == body) x++
        x = (top % 360 + x) / 2
        var y1 = y0
        while (s.bmp.getPixel(x, y1) == body) y1++
        val y = (y0 + y1) / 2
        pick(3, 5) // DROP: the touched bubble falls and comes back
        touch(e, x, y)
        // waitFor keeps drawing frames until 8 px below the old top shows the background.
        waitFor { s.frame("bubble-2-drop"); s.bmp.getPixel(x, y0 + 8) == bg }
        Thread.sleep(1000) // the drop is over
        s.frame("bubble-3")
        assertEquals(body, s.bmp.getPixel(x, y))
        val area = s.count(body)
        pick(2, 5) // SCARED on empty space: every bubble shrinks, on the first frame after the touch
        touch(e, 0, 0)
        s.frame("bubble-4-scared")
        assertTrue(s.count(body) < area * 0.8)
        // hidden, the bubbles leave and a frame then shows none; shown again, they come back
        e.onVisibilityChanged(false)
        Thread.sleep(500) // longer than leaving takes
        (e as Runnable).run()
        assertEquals(0, s.count(body))
        e.onVisibilityChanged(true)
        waitFor { s.frame("bubble-5-back"); s.count(body) > area * 0.85 }
    }

    @Test
    fun pictureWallpaperPutsCreaturesOnHolds() {
        val red = 0xFF902020.toInt()
        val green = 0xFF209020.toInt()
        // texture pixels; on the 360x640 surface (50, 25) is (90, 160) and (150, 75) is (270, 480)
        val dir = pictureDir(red, green, Hold(50f, 25f, 40f, "#000000", 50f, "#FFFFFF"), Hold(150f, 75f, 40f, "", 0f, ""))
        BubbleWallRenderer.saveConfig(app, Config(type = 1, resDir = dir))
        val s = WallSurface()
        val e = startWall(Robolectric.buildService(BitmapWallpaperService::class.java), s)
        Thread.sleep(800)
        s.frame("picture-1")
        // The scale is 1.8 across and 6.4 down. The lower-left corner lies in the red half and the
        // upper-right corner in the green half.
        assertTrue(near(s.bmp.getPixel(5, 635), red) && near(s.bmp.getPixel(355, 5), green))
        assertEquals(Color.WHITE, s.bmp.getPixel(90, 160))
        // the second creature has no body: the picture, and its black eyes 17 px off its centre
        assertTrue(near(s.bmp.getPixel(270, 480), green))
        // 287 = 270 + 17, which is one of the eyes.
        assertEquals(Color.BLACK, s.bmp.getPixel(287, 480))
        val white = s.count(Color.WHITE)
        // Mean y of the black pixels in a box around the first creature at (90, 160); the result
        // is NaN if there are none.
        fun eyesY() = (130..190).flatMap { y -> (60..120).filter { s.bmp.getPixel(it, y) == Color.BLACK }.map { y } }.average()
        val eyes = eyesY()
        pick(1, 4) // SCARED, on empty space: every creature shrinks on the first frame, then settles back
        touch(e, 200, 300)
        s.frame("picture-2-scared")
        assertTrue(s.count(Color.WHITE) < white * 0.8)
        Thread.sleep(700)
        s.frame("picture-3")
        assertTrue(s.count(Color.WHITE) > white * 0.85)
        pick(0, 4) // LOOK, on the first creature above its centre: its eyes turn up
        touch(e, 90, 130)
        // Up means a smaller y, and the 4 px margin allows for rounding.
        waitFor { s.frame("picture-4-look"); eyesY() < eyes - 4 }
    }

    @Test
    fun cfgchangeReloadsEachRunningWallpaper() {
        // The first folder is all red; the update below switches to all blue.
        BubbleWallRenderer.saveConfig(app, Config(resDir = pictureDir(Color.RED, Color.RED)))
        val (bs, ps) = WallSurface() to WallSurface()
        val engines = listOf(startWall(Robolectric.buildService(DefaultService::class.java), bs) to bs,
            startWall(Robolectric.buildService(BitmapWallpaperService::class.java), ps) to ps)
        val cfg = Config(resDir = pictureDir(Color.BLUE, Color.BLUE), faceCfg = FaceCfg(Color.BLACK, Color.WHITE),
            gradients = mutableListOf(Gradient(0, Color.DKGRAY)))
        BubbleWallRenderer.saveConfig(app, cfg)
        // The action is the package name plus .cfgchange. LocalBroadcastManager delivers it on the
        // main looper, hence the idle below.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(app.packageName + ".cfgchange"))
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(800)
        bs.frame("cfgchange-bubble")
        ps.frame("cfgchange-picture")
        // The bubble wall's background takes the new gradient, and the picture wall takes the new
        // texture.
        assertEquals(Color.DKGRAY, bs.bmp.getPixel(0, 0))
        assertTrue(bs.count(Color.WHITE) > 0)
        assertTrue(near(ps.bmp.getPixel(180, 320), Color.BLUE))
        // a new size and a second show keep one draw loop: a frame each 1 ms tick
        for ((e, s) in engines) {
            e.onSurfaceChanged(s, 0, 360, 600)
            e.onVisibilityChanged(true)
            val locks = s.locks
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            // Exactly one more lock is expected, because a second draw loop would add two.
            assertEquals(locks + 1, s.locks)
        }
    }
}
