/*
 * Robolectric tests of HomeActivity, each built fresh and driven through its buttons, the picker
 * result and back presses, with assertions on the screens, intents, dialogs and toasts that
 * follow. The pickedService, back and click helpers read the newest queued start or the latest
 * dialog, so each call must come straight after the action that produced it. The tests share state
 * through the SessionManager singleton, the config saved by BubbleWallRenderer.saveConfig and
 * whether a DefaultService instance exists. A service created here stays alive until the finally
 * block destroys it, and that decides which dialog a back press shows.
 */
package judi.com.kottlinbase.ui.home

import android.app.Activity
import android.app.Dialog
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.SessionManager
import judi.com.kottlinbase.model.Config
import judi.com.kottlinbase.screenshot
import judi.com.kottlinbase.ui.customize.CustomizeActivity
import judi.com.kottlinbase.ui.dialog.AlertDialog
import judi.com.kottlinbase.ui.dialog.InfoDialog
import judi.com.kottlinbase.ui.download.list.WallListActivity
import judi.com.kottlinbase.ui.other.OtherAppActivity
import judi.com.kottlinbase.ui.rate.RateActivity
import judi.com.kottlinbase.ui.wall.BitmapWallpaperService
import judi.com.kottlinbase.ui.wall.DefaultService
import judi.com.kottlinbase.ui.wall.bubble.BubbleWallRenderer
import kotlinx.android.synthetic.main.activity_home.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeActivityTest {
    /**
     * setup() drives the activity through create, start and resume, so each call gives a fresh,
     * visible HomeActivity.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    // The picker's service for the next preview request (1009).
    private fun pickedService(home: HomeActivity): ComponentName {
        // Pops the next start-for-result from the shadow's queue, so each preview click can be
        // checked only once, in order.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(1009, started.requestCode)
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.action)
        // The !! fails the test if the picker intent carries no component extra.
        return started.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!
    }

    // Presses back and gives the dialog it shows with its title.
    private fun back(home: HomeActivity): Pair<Dialog, String> {
        home.onBackPressed()
        // The latest dialog is the newest one shown in the test; the isShowing check below keeps
        // an earlier, dismissed dialog from passing.
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing)
        return d to d.findViewById<TextView>(R.id.tvTitle).text.toString()
    }

    /**
     * Every button clicked through here is expected to dismiss its dialog.
     */
    private fun click(d: Dialog, id: Int) {
        d.findViewById<View>(id).performClick()
        assertFalse(d.isShowing)
    }

    @Test
    fun buttonsOpenTheirScreensAndPreviewPicksTheService() {
        val home = home()
        // The preview button's parent holds the dash rows at children 1 and 2 and the policy item
        // at child 3.
        val root = home.btnPreview.parent as ViewGroup
        // No DefaultService instance exists yet, so the status button shows the stop text and the
        // error background.
        assertEquals(home.getString(R.string.btn_wallpaper_stop), home.btnPreview.text)
        assertEquals(R.drawable.bg_err, shadowOf(home.btnPreview.background).createdFromResId)
        val dash = listOf(WallListActivity::class.java, CustomizeActivity::class.java, OtherAppActivity::class.java, RateActivity::class.java)
        // Items go two per row: i = 0 and 1 are row 1 children 0 and 1 (walls, customize), and i =
        // 2 and 3 are row 2 children 0 and 1 (other apps, rate).
        dash.forEachIndexed { i, screen ->
            (root.getChildAt(1 + i / 2) as ViewGroup).getChildAt(i % 2).performClick()
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }

        home.btnPreview.performClick()
        // With the default Config the picker is asked for DefaultService; after a config with type
        // 1 is saved, it is asked for BitmapWallpaperService.
        assertEquals(ComponentName(home, DefaultService::class.java), pickedService(home))
        BubbleWallRenderer.saveConfig(home, Config(type = 1))
        home.btnPreview.performClick()
        assertEquals(ComponentName(home, BitmapWallpaperService::class.java), pickedService(home))

        // the wallpaper was set: the picker's OK refreshes the status button
        val service = Robolectric.buildService(DefaultService::class.java).create()
        try {
            // With a DefaultService created, a RESULT_OK for the picker request turns the button
            // to the start text and the preview background.
            shadowOf(home).receiveResult(Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER), Activity.RESULT_OK, null)
            assertEquals(home.getString(R.string.btn_wallpaper_start), home.btnPreview.text)
            assertEquals(R.drawable.btn_preview, shadowOf(home.btnPreview.background).createdFromResId)
            screenshot(home, "home-running")
        } finally {
            // Destroyed in finally so the service does not outlive a failing assertion.
            service.destroy()
        }

        // policy opens its page, or says "Ops!" when no app can
        val policy = root.getChildAt(3)
        policy.performClick()
        val view = shadowOf(home).nextStartedActivity
        // Checks the action and the URI scheme together in one pair.
        assertEquals(Intent.ACTION_VIEW to "https", view.action to view.data!!.scheme)
        // From here on, starting an intent that no activity resolves fails, so the second click
        // must end in the toast instead of a start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        policy.performClick()
        assertEquals("Ops!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backShowsStoppedDialogRatePromptOrExit() {
        // wallpaper not running: OK previews, exit closes
        var home = home()
        // The first part runs with no service, so the stopped dialog appears.
        val (d, title) = back(home)
        screenshot(d.window!!.decorView, "home-dialog-stopped")
        assertEquals(home.getString(R.string.title_wall_stop), title)
        click(d, R.id.btnPositive)
        // Its positive button goes on to the same picker request as the preview button.
        assertEquals(ComponentName(home, DefaultService::class.java), pickedService(home))
        click(back(home).first, R.id.btnNegative)
        assertTrue(home.isFinishing)

        // From here on a DefaultService exists, so the back dialogs below are the running-state
        // ones.
        val service = Robolectric.buildService(DefaultService::class.java).create()
        try {
            home = home()
            // installAt is read from the shared singleton, so the values set below steer the next
            // back press.
            val session = SessionManager.getInstance()
            val hour = 3_600_000L
            // just under 3 hours after install: exit confirmation, whose "no" only closes it
            session.installAt = System.currentTimeMillis() - 3 * hour + 60_000
            back(home).let { (d, title) ->
                screenshot(d.window!!.decorView, "home-dialog-exit")
                assertEquals(home.getString(R.string.msg_exit), title)
                click(d, R.id.btnNegative)
            }
            assertFalse(home.isFinishing)
            // over 3 hours: the rate prompt, postponed 10 hours once shown
            session.installAt = System.currentTimeMillis() - 3 * hour - 60_000
            back(home).let { (d, title) ->
                screenshot(d.window!!.decorView, "home-dialog-rate")
                assertEquals(InfoDialog::class.java to home.getString(R.string.title_ask_rate), d.javaClass to title)
                click(d, R.id.btnPositive)
            }
            // Only more than 9 hours ahead is asserted, so the exact delay is not pinned here.
            assertTrue(session.installAt > System.currentTimeMillis() + 9 * hour)
            // With installAt now in the future, back shows an AlertDialog again, not the
            // InfoDialog rate prompt.
            assertEquals(AlertDialog::class.java, back(home).first.javaClass)
            // its button opens the rate screen, after which it never shows again
            val rate = shadowOf(home).nextStartedActivity
            assertEquals(RateActivity::class.java.name, rate.component!!.className)
            // Opening RateActivity sets the never-show-rate flag (see RateActivityTest).
            Robolectric.buildActivity(RateActivity::class.java, rate).setup()
            // installAt = 0 is long past 3 hours, so the exit title below can only come from that
            // flag.
            session.installAt = 0
            back(home).let { (d, title) ->
                assertEquals(home.getString(R.string.msg_exit), title)
                click(d, R.id.btnPositive)
            }
            assertTrue(home.isFinishing)
        } finally {
            service.destroy()
        }
    }
}
