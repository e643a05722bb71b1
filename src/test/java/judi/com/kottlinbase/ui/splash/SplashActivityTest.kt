/*
 * Checks that SplashActivity stores an install time on first launch and shows its progress on both
 * the bar and the percent label. A later launch must keep that install time, and a back press must
 * start HomeActivity exactly once. Animation frames are held to the looper clock, which idle
 * advances in 16 ms steps.
 */
package judi.com.kottlinbase.ui.splash

import android.os.Looper
import judi.com.kottlinbase.SessionManager
import judi.com.kottlinbase.screenshot
import judi.com.kottlinbase.ui.home.HomeActivity
import kotlinx.android.synthetic.main.activity_splash.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashActivityTest {
    // one animation frame each 16 ms
    private fun idle(ms: Long) = repeat((ms / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    @Test
    fun barShowsProgressAndBackGoesHomeOnce() {
        // animation frames follow the looper's clock instead of running all at once
        ShadowChoreographer.setPaused(true)
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = first.get()
        val installAt = SessionManager.getInstance().installAt
        assertTrue(installAt > 0)
        idle(2000)
        screenshot(splash, "splash-2s")
        // The wide 30–70 range leaves room for timing after 2 s.
        assertTrue(splash.process.progress in 30..70)
        assertEquals("${splash.process.progress}%", splash.tvPercent.text)
        // The first splash is torn down so that only the second can start Home.
        first.pause().stop().destroy()

        // a later launch keeps the first install time; back goes on to Home once
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(installAt, SessionManager.getInstance().installAt)
        again.get().onBackPressed()
        again.pause().stop().destroy()
        // Five seconds lets any delayed start run, so the null check below proves there is a
        // single Home start, not one from back and another from a timer.
        idle(5000)
        assertEquals(HomeActivity::class.java.name, shadowOf(again.get()).nextStartedActivity.component!!.className)
        assertNull(shadowOf(again.get()).nextStartedActivity)
    }
}
