/*
 * Starts whichever activity the package manager's launch intent names, with the Choreographer
 * paused so frames advance only as the test idles the main looper in 16 ms steps. It screenshots
 * that activity after 1.5 s, then after 2.7 s more expects it to have started HomeActivity, builds
 * HomeActivity from the recorded intent and screenshots it too.
 */
package judi.com.kottlinbase

import android.app.Activity
import android.os.Looper
import judi.com.kottlinbase.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The app's start as its host runs it: the manifest's launcher activity, then the screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun launcherReachesHome() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        // animation frames follow the clock, one each 16 ms, as on a device
        ShadowChoreographer.setPaused(true)
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        // ms / 16 rounds down: 1500 gives 93 steps, or 1488 ms.
        val frames = { ms: Int -> repeat(ms / 16) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) } }
        frames(1500)
        screenshot(splash, "1-splash")
        frames(2700)
        // nextStartedActivity takes the recorded intent off the shadow's queue.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        screenshot(home, "2-home")
    }
}
