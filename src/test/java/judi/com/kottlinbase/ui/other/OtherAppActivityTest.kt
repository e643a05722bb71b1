/*
 * Opens OtherAppActivity and checks that its list has three items, with the names Notes, Clock and
 * Weather in that order.
 */
package judi.com.kottlinbase.ui.other

import android.widget.TextView
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.screenshot
import kotlinx.android.synthetic.main.activity_other_app.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OtherAppActivityTest {
    @Test
    fun listsTheBundledApps() {
        val other = Robolectric.buildActivity(OtherAppActivity::class.java).setup().get()
        screenshot(other, "other-apps")
        val list = other.recyclerViewOther
        assertEquals(3, list.adapter!!.itemCount)
        // Reads only the rows that are laid out (childCount), so this relies on all three rows
        // fitting on screen.
        assertEquals(listOf("Notes", "Clock", "Weather"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvAppName).text.toString() })
    }
}
