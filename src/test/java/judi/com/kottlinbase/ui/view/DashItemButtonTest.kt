/*
 * Checks that the first dash item on HomeActivity shows the walls title. Its icon is rendered with
 * the background colour in the padding and white in the centre. It also checks that
 * SquareContainer, given exact 300 by 500, measures itself 300 by 300.
 */
package judi.com.kottlinbase.ui.view

import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.render
import judi.com.kottlinbase.screenshot
import judi.com.kottlinbase.ui.home.HomeActivity
import kotlinx.android.synthetic.main.view_dash_item.view.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashItemButtonTest {
    @Test
    fun homeButtonShowsTitleIconAndIconBackgroundFromItsAttributes() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        screenshot(home, "home-dash-items")
        // Row child 1, item 0 is the walls entry, the same slot HomeActivityTest clicks for
        // WallListActivity.
        val row = (home.findViewById<View>(R.id.btnPreview).parent as ViewGroup).getChildAt(1) as ViewGroup
        val walls = row.getChildAt(0) as DashItemButton
        assertEquals(home.getString(R.string.walls), walls.tvItemTitle.text.toString())
        val icon = walls.imgItemIcon
        val bitmap = render(icon)
        // icon background fills the padding, the white square icon the middle
        assertEquals(home.getColor(R.color.colorPrimary), bitmap.getPixel(2, 2))
        assertEquals(Color.WHITE, bitmap.getPixel(icon.width / 2, icon.height / 2))
    }

    @Test
    fun squareContainerTakesItsWidthAsHeight() {
        // Not set up: the activity serves only as a Context, with no lifecycle run.
        val square = SquareContainer(Robolectric.buildActivity(HomeActivity::class.java).get())
        square.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY))
        assertEquals(300 to 300, square.measuredWidth to square.measuredHeight)
    }
}
