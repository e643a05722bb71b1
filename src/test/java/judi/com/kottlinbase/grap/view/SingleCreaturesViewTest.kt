package judi.com.kottlinbase.grap.view

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import judi.com.kottlinbase.ResourceIds
import judi.com.kottlinbase.model.FaceCfg
import judi.com.kottlinbase.ui.customize.face.FaceEditorActivity
import judi.com.kottlinbase.ui.wall.count
import judi.com.kottlinbase.png
import judi.com.kottlinbase.render
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SingleCreaturesViewTest {
    @Test
    fun faceEditorPreviewShowsTheGivenColours() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FaceEditorActivity::class.java)
            .putExtra(FaceEditorActivity.ARG_FACE_CFG, FaceCfg(Color.RED, Color.GREEN))
        val view = Robolectric.buildActivity(FaceEditorActivity::class.java, intent).setup().get()
            .findViewById<SingleCreaturesView>(ResourceIds.faceView)
        Thread.sleep(800) // the creature has come in
        val b = render(view)
        png(b, "face-1")
        assertEquals(Color.GREEN, b.getPixel(b.width / 2, b.height / 5))
        assertTrue(count(b, Color.RED) > 0)
        view.setBubbleColor(Color.BLUE) // as the colour picker's OK does
        view.draw(Canvas(b))
        png(b, "face-2")
        assertEquals(0, count(b, Color.GREEN))
        assertTrue(count(b, Color.BLUE) > count(b, Color.RED))
    }
}
