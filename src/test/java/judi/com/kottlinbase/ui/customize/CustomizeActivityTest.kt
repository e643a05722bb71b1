/*
 * Drives the customize screen's three editors under Robolectric and checks what BubbleWallRenderer
 * stores afterwards. Each editor is reached through edit, which taps an item on CustomizeActivity,
 * builds the activity that tap started for result, lets the test work it and hands its result
 * back. The first test also runs the bubble wallpaper on a WallSurface and checks colours and
 * blobs in its frame. stopWalls ends any wall after each test.
 */
package judi.com.kottlinbase.ui.customize

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.flask.colorpicker.ColorPickerView
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.ResourceIds
import judi.com.kottlinbase.model.Config
import judi.com.kottlinbase.model.FaceCfg
import judi.com.kottlinbase.model.Gradient
import judi.com.kottlinbase.render
import judi.com.kottlinbase.screenshot
import judi.com.kottlinbase.ui.customize.background.BackgroundListActivity
import judi.com.kottlinbase.ui.customize.face.FaceEditorActivity
import judi.com.kottlinbase.ui.customize.face.FaceNumberActivity
import judi.com.kottlinbase.ui.home.HomeActivity
import judi.com.kottlinbase.ui.wall.DefaultService
import judi.com.kottlinbase.ui.wall.WallSurface
import judi.com.kottlinbase.ui.wall.count
import judi.com.kottlinbase.ui.wall.startWall
import judi.com.kottlinbase.ui.wall.bubble.BubbleWallRenderer
import judi.com.kottlinbase.ui.wall.stopWalls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomizeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * 0xFFF5148A is a Long literal above Int.MAX_VALUE, so toInt keeps its low 32 bits as the
     * signed ARGB int Android uses.
     */
    private val pink = 0xFFF5148A.toInt()

    @After
    fun stop() = stopWalls()

    /**
     * Runs every task queued on the main looper so far.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun load() = BubbleWallRenderer.loadConfig(app)
    private fun customize() = Robolectric.buildActivity(CustomizeActivity::class.java).setup().get()
    private fun answer(button: Int) = ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
    private fun seek(a: Activity) = a.findViewById<SeekBar>(ResourceIds.seekCount)

    // Taps item on c, runs the editor it opens for result, lets act use it and hands its result back to c.
    private fun <T : Activity> edit(c: CustomizeActivity, item: Int, cls: Class<T>, act: (T) -> Unit) {
        c.findViewById<View>(item).performClick()
        // Takes the intent the tap started for result. The class assert catches a tap on the wrong
        // item.
        val req = shadowOf(c).nextStartedActivityForResult
        assertEquals(cls.name, req.intent.component!!.className)
        val a = Robolectric.buildActivity(cls, req.intent).setup().get()
        act(a)
        // The editor must have finished itself inside act, or it has no final result to hand back.
        assertTrue(a.isFinishing)
        // Delivers the editor's result code and data to c's onActivityResult, as the system would.
        shadowOf(c).receiveResult(req.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent)
    }

    // Opens the colour picker from the face editor's button, checks it starts at from, takes swatch k, OK.
    private fun pick(f: FaceEditorActivity, button: Int, from: Int, k: Int): Int {
        (f.findViewById<View>(ResourceIds.faceView).parent as ViewGroup).getChildAt(button).performClick()
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        // The picker view is the first child of the dialog's custom panel. Its second child holds
        // the swatches clicked by index k.
        val p = d.findViewById<ViewGroup>(android.R.id.custom).getChildAt(0) as ColorPickerView
        assertEquals(from, p.selectedColor)
        ((p.getChildAt(1) as ViewGroup).getChildAt(k)).performClick()
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        return p.selectedColor
    }

    // Separate areas of colour c in b.
    private fun blobs(b: Bitmap, c: Int): Int {
        val w = b.width
        val px = IntArray(w * b.height).also { b.getPixels(it, 0, w, 0, 0, w, b.height) }
        var n = 0
        for (i in px.indices) if (px[i] == c) {
            n++
            val todo = ArrayDeque(listOf(i))
            // Found pixels are set to 0 so none is counted twice, which means c must be non-zero.
            px[i] = 0
            while (todo.isNotEmpty()) {
                val j = todo.removeLast()
                // Left and right neighbours are dropped at row edges, so with w = 360 index 359
                // does not join 360 on the next row. Neighbours above and below that fall out of
                // range fail the indices check.
                for (k in listOf(if (j % w > 0) j - 1 else -1, if (j % w < w - 1) j + 1 else -1, j - w, j + w))
                    if (k in px.indices && px[k] == c) { px[k] = 0; todo.add(k) }
            }
        }
        return n
    }

    @Test
    fun newUserCustomizesTheRunningBubbleWallpaperFromHome() {
        val s = WallSurface()
        startWall(Robolectric.buildService(DefaultService::class.java), s)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ((home.findViewById<View>(R.id.btnPreview).parent as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(1).performClick()
        val c = Robolectric.buildActivity(CustomizeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        screenshot(c, "customize-1")
        edit(c, ResourceIds.itemBg, BackgroundListActivity::class.java) {
            idle()
            screenshot(it, "customize-2-background")
            // Picks the second background tile, then answers btnPositive in the latest dialog.
            it.findViewById<RecyclerView>(ResourceIds.recyclerView).getChildAt(1).performClick()
            answer(ResourceIds.btnPositive)
        }
        var body = 0
        edit(c, ResourceIds.itemFace, FaceEditorActivity::class.java) {
            // Takes swatch 3 from the button at index 1, starting at the default bubble colour. It
            // is yellow, as checked below.
            body = pick(it, 1, FaceCfg().bubbleColor, 3)
            Thread.sleep(800)
            screenshot(it, "customize-3-face")
            it.findViewById<View>(ResourceIds.btnAccept).performClick()
        }
        edit(c, ResourceIds.itemCount, FaceNumberActivity::class.java) {
            seek(it).progress = 5
            screenshot(it, "customize-4-count")
            it.findViewById<View>(ResourceIds.btnOK).performClick()
        }
        assertEquals(Color.YELLOW, body)
        // The stored config combines all three edits: count 5, the picked body colour, and the
        // second tile's gradient, which ends in pink.
        assertEquals(Config(count = 5, faceCfg = FaceCfg(bubbleColor = body), gradients = mutableListOf(Gradient(0xFFC566B9.toInt(), pink))), load())
        idle()
        Thread.sleep(800)
        s.frame("customize-5-wall")
        // More than half of the 115,200 pixels are the gradient's pink.
        assertTrue(s.count(pink) > 360 * 640 / 2)
        // Five separate areas of the body colour, one per bubble for count 5.
        assertEquals(5, blobs(s.bmp, body))
    }

    @Test
    fun backgroundGridShowsEndColoursAndBackWithNoneChosenKeepsTheGradients() {
        BubbleWallRenderer.saveConfig(app, Config(type = 1))
        edit(customize(), ResourceIds.itemBg, BackgroundListActivity::class.java) {
            idle()
            val grid = it.findViewById<RecyclerView>(ResourceIds.recyclerView)
            // The centre pixels of the first three tiles are black, pink and blue.
            assertEquals(listOf(Color.BLACK, pink, 0xFF007DFF.toInt()), (0..2).map { i -> render(grid.getChildAt(i)).let { b -> b.getPixel(b.width / 2, b.height / 2) } })
            // the page's view made again (detached and attached) still holds the nine gradients
            val page = it.supportFragmentManager.fragments[0]
            // Detaching and attaching rebuilds the fragment's view, so the count below shows the
            // list survives a new view.
            it.supportFragmentManager.beginTransaction().detach(page).commitNow()
            it.supportFragmentManager.beginTransaction().attach(page).commitNow()
            assertEquals(9, it.findViewById<RecyclerView>(ResourceIds.recyclerView).adapter!!.itemCount)
            it.onBackPressed()
            // Going back with no tile chosen returns an empty list under arg_gradients.
            assertEquals(0, shadowOf(it).resultIntent.getParcelableArrayListExtra<Gradient>("arg_gradients")!!.size)
        }
        // The stored config is now the default Config(), so the type 1 saved above is not kept.
        assertEquals(Config(), load())
    }

    @Test
    fun faceEditorRecoloursTheEyesAndAsksOnBack() {
        BubbleWallRenderer.saveConfig(app, Config(type = 1, faceCfg = FaceCfg(Color.RED, Color.GREEN)))
        val c = customize()
        edit(c, ResourceIds.itemFace, FaceEditorActivity::class.java) {
            // Back asks first. The negative answer leaves without saving, as the unchanged config
            // below shows.
            it.onBackPressed()
            answer(ResourceIds.btnNegative)
        }
        assertEquals(Config(type = 1, faceCfg = FaceCfg(Color.RED, Color.GREEN)), load())
        edit(c, ResourceIds.itemFace, FaceEditorActivity::class.java) {
            // Button 2 starts at red, and swatch 9 gives blue. The final config shows red replaced
            // by blue while green stays.
            assertEquals(Color.BLUE, pick(it, 2, Color.RED, 9))
            Thread.sleep(800)
            val b = render(it.findViewById(ResourceIds.faceView))
            assertTrue(count(b, Color.BLUE) > 0 && count(b, Color.RED) == 0)
            it.onBackPressed()
            answer(ResourceIds.btnPositive)
        }
        // Saved with blue in red's place and the type back at its default.
        assertEquals(Config(faceCfg = FaceCfg(Color.BLUE, Color.GREEN)), load())
    }

    @Test
    fun countEditorStartsAtTheCountCancelsAndAsksOnBack() {
        // With nothing saved, the count editor starts at 2.
        assertEquals(2, seek(Robolectric.buildActivity(FaceNumberActivity::class.java).setup().get()).progress)
        BubbleWallRenderer.saveConfig(app, Config(type = 1, count = 7))
        val c = customize()
        // A tap on the fourth child of the seek bar's parent finishes the editor, which edit
        // checks, and the config stays at count 7 below.
        edit(c, ResourceIds.itemCount, FaceNumberActivity::class.java) { (seek(it).parent as ViewGroup).getChildAt(3).performClick() }
        edit(c, ResourceIds.itemCount, FaceNumberActivity::class.java) {
            it.onBackPressed()
            answer(ResourceIds.btnNegative)
        }
        assertEquals(Config(type = 1, count = 7), load())
        edit(c, ResourceIds.itemCount, FaceNumberActivity::class.java) {
            assertEquals(7, seek(it).progress)
            seek(it).progress = 0
            it.onBackPressed()
            answer(ResourceIds.btnPositive)
        }
        // Progress 0 is stored as count 2, while progress 5 was stored as 5 in the first test. The
        // type returns to its default.
        assertEquals(Config(count = 2), load())
    }
}
