/*
 * Builds an AlertDialog and an InfoDialog from this package with nothing set. Each must hide its
 * title, its message and one part of its own, label its positive button with the platform OK
 * string, and close on that button without a listener. Then HomeActivity's showLoading and
 * hideLoading must show and close a ProgressDialog.
 */
package judi.com.kottlinbase.ui.dialog

import android.view.View
import android.widget.TextView
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.screenshot
import judi.com.kottlinbase.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DialogsTest {
    @Test
    fun unsetPartsAreHiddenAndPositiveFallsBackToOk() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val alert = AlertDialog.AlertBuilder(home).create().apply { show() }
        val info = InfoDialog.InfoBuilder(home).create().apply { show() }
        // The part hidden besides title and message is the negative button for the alert and the
        // status icon for the info dialog.
        for ((d, hidden) in listOf(alert to R.id.btnNegative, info to R.id.statusIcon)) {
            for (id in listOf(R.id.tvTitle, R.id.tvMessage, hidden)) assertEquals(View.GONE, d.findViewById<View>(id).visibility)
            assertEquals(home.getString(android.R.string.ok), d.findViewById<TextView>(R.id.btnPositive).text)
            // no listener: the button still dismisses
            d.findViewById<View>(R.id.btnPositive).performClick()
            assertFalse(d.isShowing)
        }

        home.showLoading()
        // The loading dialog is read as the latest one shown.
        val progress = ShadowDialog.getLatestDialog()
        screenshot(progress.window!!.decorView, "dialog-progress")
        assertTrue(progress is ProgressDialog && progress.isShowing)
        home.hideLoading()
        assertFalse(progress.isShowing)
    }
}
