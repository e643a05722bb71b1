/*
 * Exercises the wall download, crop and apply screens, with storage pointed at a temporary
 * directory through the lindo.storage.dir property, where bucket() packs wall_1 into
 * walls/wall_1.zip. The tests open WallListActivity and tap walls to run DownloadWallDialog,
 * expecting the zip to be extracted to filesDir/wall/wall_1. They crop that folder in
 * BitmapWallActivity into a scaled texture and holds, then apply it from PreviewBitmapActivity,
 * either through the system picker or, with the service running, by broadcast. clear() removes
 * both properties after each test.
 */
package judi.com.kottlinbase.ui.download

import android.app.Activity
import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.rendanex.lindowallpaper.R
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import judi.com.kottlinbase.SessionManager
import judi.com.kottlinbase.model.BitmapFace
import judi.com.kottlinbase.model.Config
import judi.com.kottlinbase.model.Hold
import judi.com.kottlinbase.model.Wall
import judi.com.kottlinbase.model.WallWrapper
import judi.com.kottlinbase.screenshot
import judi.com.kottlinbase.waitFor
import judi.com.kottlinbase.ui.download.list.WallListActivity
import judi.com.kottlinbase.ui.home.HomeActivity
import judi.com.kottlinbase.ui.splash.SplashActivity
import judi.com.kottlinbase.ui.wall.BitmapWallpaperService
import judi.com.kottlinbase.ui.wall.bubble.BitmapRenderer
import judi.com.kottlinbase.ui.wall.bubble.BubbleWallRenderer
import judi.com.kottlinbase.ui.wall.near
import judi.com.kottlinbase.ui.wall.pictureDir
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// A wall folder as the bucket's zip holds it: a 300x600 texture, red over green, and two holds.
private fun wallFiles(dir: File): File {
    dir.mkdirs()
    val tex = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888)
    // Fills everything green, then clips to the top 300x300 and fills red, so the texture is red
    // above y 300 and green below.
    Canvas(tex).apply { drawColor(Color.GREEN); clipRect(0, 0, 300, 300); drawColor(Color.RED) }
    File(dir, "texture.jpg").outputStream().use { tex.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    val hold = { y: Float -> Hold(150f, y, 40f, "#000000", 50f, "#FFFFFF") }
    // Two holds at x 150, one at y 200 in the red half and one at y 450 in the green half. JPEG is
    // lossy, so colours are later compared with near.
    File(dir, "cfg.json").writeText(Gson().toJson(BitmapFace(mutableListOf(hold(200f), hold(450f)))))
    return dir
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallDownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val main = shadowOf(Looper.getMainLooper())
    /**
     * JUnit makes a new instance for each test, so each test gets its own temporary directory and
     * bucket.
     */
    private val storage = Files.createTempDirectory("storage").toFile()
    private val bucket = File(storage, "wallpaper-bucket.example")

    @Before
    fun bucket() {
        System.setProperty("lindo.storage.dir", storage.path)
        File(bucket, "walls").mkdirs()
        // Entries are stored by bare file name, so extracting yields texture.jpg and cfg.json at
        // the folder's top level.
        ZipOutputStream(File(bucket, "walls/wall_1.zip").outputStream()).use { z ->
            wallFiles(File(storage, "wall_1")).listFiles()!!.forEach { z.putNextEntry(ZipEntry(it.name)); z.write(it.readBytes()) }
        }
    }

    @After
    fun clear() {
        System.clearProperty("lindo.storage.dir")
        System.clearProperty("lindo.remoteconfig.file")
    }

    private fun wallList(intent: Intent? = null) =
        Robolectric.buildActivity(WallListActivity::class.java, intent).setup().get().also { main.idle() }

    // Taps a wall; its dialog is open and the download started, no step of it has run yet.
    private fun RecyclerView.tap(i: Int): DownloadWallDialog {
        getChildAt(i).performClick()
        // executePendingTransactions makes the dialog fragment the click added findable by its tag
        // at once.
        val fm = (context as WallListActivity).supportFragmentManager.apply { executePendingTransactions() }
        return fm.findFragmentByTag("DownloadWallDialog") as DownloadWallDialog
    }

    private fun DownloadWallDialog.done() = requireView().findViewById<Button>(R.id.btnDone).performClick()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    // The screen's button wired with android:onClick: the last child of its root.
    private fun Activity.button() = (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).let { it.getChildAt(it.childCount - 1) }

    @Test
    fun homeOpensTwoColumnWallList() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ((home.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        val list = wallList(shadowOf(home).nextStartedActivity)
        screenshot(list, "wall-1-list")
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Three walls in the list. The first two share a top edge and the second starts right of x
        // 0, while the third sits lower, which means two columns.
        assertEquals(3, rv.childCount)
        assertEquals(rv.getChildAt(0).top, rv.getChildAt(1).top)
        assertTrue(rv.getChildAt(2).top > rv.getChildAt(0).top && rv.getChildAt(1).left > 0)
    }

    @Test
    fun newerDataVersionReplacesTheList() {
        File(bucket, "boo_app").mkdirs()
        // The version 2 list holds one wall, wall_9.
        File(bucket, "boo_app/boo_version_2.json").writeText(Gson().toJson(WallWrapper(mutableListOf(Wall("wall_9", "", "gs://x/y.zip")))))
        val props = File(storage, "remote.properties")
        System.setProperty("lindo.remoteconfig.file", props.path)
        props.writeText("boo_data_version=2")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var list = wallList()
        // After the splash runs with the setting at 2, SessionManager holds data version 2 and the
        // list shows that version's single wall.
        assertEquals(2, SessionManager.getInstance().dataVersion)
        assertEquals(1, list.findViewById<RecyclerView>(R.id.recyclerView).childCount)
        // The progress view is hidden once loading ends.
        assertEquals(View.GONE, list.findViewById<View>(R.id.progress).visibility)
        // version 3 is not in the bucket: the error shows and version 2's list stays
        props.writeText("boo_data_version=3")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        list = wallList()
        assertEquals(View.GONE, list.findViewById<View>(R.id.progress).visibility)
        // An error toast shows, and the data version and the one-wall list stay as they were.
        assertNotNull(toast())
        assertEquals(2, SessionManager.getInstance().dataVersion)
        assertEquals(1, list.findViewById<RecyclerView>(R.id.recyclerView).childCount)
    }

    @Test
    fun tapDownloadsWallAndDoneOpensCrop() {
        val list = wallList()
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        var dialog = rv.tap(0)
        // Runs one task at a time, at most 50, until the bar leaves 0. The first value it reaches
        // is 20.
        repeat(50) { if (dialog.progressValue == 0) main.runOneTask() }
        assertEquals(20, dialog.progressValue) // the download's fifth
        // Tapping another wall returns the dialog already open.
        assertEquals(dialog, rv.tap(1)) // another wall tapped mid-download opens no second dialog
        main.idle() // runs the animation to its end
        screenshot(dialog.dialog!!.window!!.decorView, "wall-2-download")
        assertEquals(100, dialog.progressValue)
        dialog.done()
        val dir = File(app.filesDir, "wall/wall_1")
        // Both files of the zip were extracted into filesDir/wall/wall_1.
        assertEquals(setOf("texture.jpg", "cfg.json"), dir.list()!!.toSet())
        val crop = shadowOf(list).nextStartedActivity
        assertEquals(BitmapWallActivity::class.java.name, crop.component!!.className)
        // The crop activity gets the extracted folder as arg_wall_dir.
        assertEquals(dir.path, crop.getStringExtra("arg_wall_dir"))
        // already extracted: no download, the bar only runs to 100
        File(bucket, "walls/wall_1.zip").delete()
        // With the zip deleted, this run can only use the folder extracted before.
        dialog = rv.tap(0)
        main.idle()
        assertEquals(100, dialog.progressValue)
        dialog.done()
        assertEquals(dir.path, shadowOf(list).nextStartedActivity.getStringExtra("arg_wall_dir"))
    }

    @Test
    fun failedDownloadShowsErrorAndDoneWaitsFor100() {
        val rv = wallList().findViewById<RecyclerView>(R.id.recyclerView)
        val dialog = rv.tap(1) // wall_2 is not in the bucket
        main.idle()
        // The missing zip shows an error toast.
        assertNotNull(toast())
        // Done before the bar reaches 100 only shows the downloading message. The dialog stays and
        // nothing starts.
        dialog.done()
        assertEquals(app.getString(R.string.msg_downloading), toast())
        assertTrue(dialog.isAdded)
        assertNull(shadowOf(rv.context as Activity).nextStartedActivity)
    }

    @Test
    fun cropWritesScaledWallAndOpensPreview() {
        // Writes the wall straight into filesDir, as the download would leave it.
        val dir = wallFiles(File(app.filesDir, "wall/wall_1"))
        val crop = Robolectric.buildActivity(BitmapWallActivity::class.java,
            Intent(app, BitmapWallActivity::class.java).putExtra("arg_wall_dir", dir.path)).setup().get()
        screenshot(crop, "wall-3-crop")
        // cropPoints holds the corners as x, y pairs from top-left clockwise, so [2] - [0] is the
        // width and [5] - [1] the height.
        val points = crop.findViewById<CropImageView>(R.id.cropView).cropPoints
        crop.button().performClick()
        // Idles the looper on each poll until a start is recorded. peek leaves the intent in place
        // for nextStartedActivity below.
        waitFor { main.idle(); shadowOf(crop).peekNextStartedActivity() != null }
        val preview = shadowOf(crop).nextStartedActivity
        assertEquals(PreviewBitmapActivity::class.java.name, preview.component!!.className)
        assertEquals(dir.path, preview.getStringExtra(PreviewBitmapActivity.ARG_DATA_DIR))
        assertTrue(crop.isFinishing)
        val tex = BitmapFactory.decodeFile(File(dir, "texture_scale.jpg").path)
        assertEquals(Math.round(points[2] - points[0]), tex.width)
        assertEquals(Math.round(points[5] - points[1]), tex.height)
        // The top is near red and the bottom near green, compared with near since the texture is
        // JPEG.
        assertTrue(near(tex.getPixel(5, 5), Color.RED) && near(tex.getPixel(5, tex.height - 5), Color.GREEN))
        val holds = BitmapRenderer.loadFace(File(dir, "cfg_scale.json")).holds
        // Holds are shifted by the crop's top-left corner, not scaled: (150, 200) becomes (150 -
        // left, 200 - top).
        assertEquals(listOf(150f - points[0], 200f - points[1], 150f - points[0], 450f - points[1]), holds.flatMap { listOf(it.x, it.y) })
        // The crop also stores the folder as the wallpaper's resource directory.
        assertEquals(dir.path, BubbleWallRenderer.loadConfig(app).resDir)
    }

    @Test
    fun cropClosesWithoutWallFolder() {
        // Covers no extra at all, and a path to a folder that does not exist.
        for (arg in listOf(null, File(storage, "none").path)) {
            val intent = Intent(app, BitmapWallActivity::class.java)
            arg?.let { intent.putExtra("arg_wall_dir", it) }
            assertTrue(Robolectric.buildActivity(BitmapWallActivity::class.java, intent).setup().get().isFinishing)
        }
    }

    private fun preview(dir: String) = Robolectric.buildActivity(PreviewBitmapActivity::class.java,
        Intent(app, PreviewBitmapActivity::class.java).putExtra(PreviewBitmapActivity.ARG_DATA_DIR, dir)).setup().get()

    @Test
    fun applyOpensPickerForThePictureWallpaperThenSaysDone() {
        val dir = pictureDir(Color.RED, Color.GREEN, Hold(50f, 25f, 40f, "#000000", 50f, "#FFFFFF"))
        BubbleWallRenderer.saveConfig(app, Config(resDir = dir)) // as the crop leaves it
        val activity = preview(dir)
        screenshot(activity, "wall-4-preview")
        activity.button().performClick()
        // The click saves the type as 1 before the picker opens.
        assertEquals(1, BubbleWallRenderer.loadConfig(app).type)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.intent.action)
        assertEquals(ComponentName(app, BitmapWallpaperService::class.java),
            picker.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        // The picker is started for result with request code 1009, aimed at
        // BitmapWallpaperService. No dialog shows until its result comes back.
        assertEquals(1009, picker.requestCode)
        assertNull(ShadowDialog.getLatestDialog())
        // An OK from the picker, then idling, brings up the success dialog.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, null)
        main.idle()
        val success = ShadowDialog.getLatestDialog()
        assertTrue(success.isShowing)
        screenshot(success.window!!.decorView, "wall-5-applied")
    }

    @Test
    fun applyWhileRunningReloadsAndBackClosesUnsaved() {
        val dir = pictureDir(Color.RED, Color.RED)
        var sent = 0
        val counter = object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { sent++ }
        }
        // Counts broadcasts sent through LocalBroadcastManager whose action is the package name
        // plus .cfgchange.
        LocalBroadcastManager.getInstance(app).registerReceiver(counter, IntentFilter(app.packageName + ".cfgchange"))
        // With a BitmapWallpaperService created, apply sends one broadcast and starts no picker.
        val service = Robolectric.buildService(BitmapWallpaperService::class.java).create()
        try {
            val activity = preview(dir)
            activity.button().performClick()
            main.idle()
            assertEquals(1, sent)
            assertNull(shadowOf(activity).nextStartedActivityForResult)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            // In finally, so the service and the receiver go away even when an assert fails.
            service.destroy()
            LocalBroadcastManager.getInstance(app).unregisterReceiver(counter)
        }
        val unsaved = preview(dir)
        // A preview whose button was never pressed finishes on back.
        unsaved.onBackPressed()
        assertTrue(unsaved.isFinishing)
    }
}
