/*
 * For each of the three faces, a fresh RateActivity is built and checked to set the
 * never-show-rate flag. The test then taps the face and checks the page title, which face is
 * selected, the label colours and which single action button is visible. For the first face the
 * button must start a chooser around a mailto intent. For the third it must first open a market
 * link, then the http store page once a browser exists and unresolvable starts fail. The second
 * face's button is skipped, as its comment says.
 */
package judi.com.kottlinbase.ui.rate

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.SessionManager
import judi.com.kottlinbase.screenshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RateActivityTest {
    @Test
    fun eachFaceShowsItsPageAndEachButtonStartsItsIntent() {
        // The four lists are parallel: index i gives face i's image, label, button and expected
        // title.
        val faces = listOf(R.id.imgBad, R.id.imgGood, R.id.imgExcellent)
        val labels = listOf(R.id.tvBad, R.id.tvGood, R.id.tvExcellent)
        val buttons = listOf(R.id.btnAsk, R.id.btnSend, R.id.btnGive)
        val titles = listOf(R.string.need_help, R.string.give_suggestion, R.string.thank_you)
        for (i in 0..2) {
            // A new activity each round keeps one face's selection from carrying into the next.
            val rate = Robolectric.buildActivity(RateActivity::class.java).setup().get()
            assertTrue(SessionManager.getInstance().isNeverShowRate)
            if (i == 0) screenshot(rate, "rate-1-faces")
            rate.findViewById<View>(faces[i]).performClick()
            // Runs work that the tap posted to the main looper before the page is read.
            shadowOf(Looper.getMainLooper()).idle()
            screenshot(rate, "rate-2-face$i")
            assertEquals(rate.getString(titles[i]), rate.findViewById<TextView>(R.id.tvComment1).text)
            for (j in 0..2) {
                // For each j, only the tapped face is selected, has its label in the accent colour
                // and shows its button.
                assertEquals(i == j, rate.findViewById<View>(faces[j]).isSelected)
                assertEquals(rate.getColor(if (i == j) R.color.colorAccent else R.color.text_color), rate.findViewById<TextView>(labels[j]).currentTextColor)
                assertEquals(i == j, rate.findViewById<View>(buttons[j]).visibility == View.VISIBLE)
            }
            if (i == 1) continue // its button sends the same mail as the first
            rate.findViewById<View>(buttons[i]).performClick()
            val started = shadowOf(rate).nextStartedActivity
            if (i == 0) {
                assertEquals(Intent.ACTION_CHOOSER, started.action)
                val mail = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                assertEquals(Intent.ACTION_SENDTO, mail.action)
                // The address is the email_address string, and the body and the subject
                // "[com.rendanex.lindowallpaper] Feedback" are Uri.encode'd.
                assertEquals("mailto:" + rate.getString(R.string.email_address) + "?body=" + Uri.encode(rate.getString(R.string.write_problems_suggestions))
                        + "&subject=" + Uri.encode("[com.rendanex.lindowallpaper] Feedback"), mail.dataString)
                continue
            }
            val page = "details?id=" + rate.getString(R.string.application_id)
            // The first click is recorded even though no store app is installed, because activity
            // checks are still off.
            assertEquals("market://$page", started.dataString)
            // no store app: the web page, in a browser
            val browser = ComponentName("com.example.browser", "com.example.browser.Main")
            shadowOf(rate.packageManager).addActivityIfNotPresent(browser)
            shadowOf(rate.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
            // With checks on, the market intent no longer resolves and only the http browser does,
            // so the second click must fall back to the web page.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
            rate.findViewById<View>(buttons[i]).performClick()
            assertEquals("http://play.google.com/store/apps/$page", shadowOf(rate).nextStartedActivity.dataString)
        }
    }
}
