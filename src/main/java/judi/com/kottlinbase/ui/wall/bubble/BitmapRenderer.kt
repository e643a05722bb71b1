/*
 * Draws a background bitmap stretched over the surface and, on top of it, one creature for each
 * hold listed in a JSON face file from the config's resource directory. init reads the face and
 * texture, halves every hold size, and builds a Mesh from the resulting sizes and texture bounds.
 * It then creates the creatures in hold order, and draw paints the background followed by each
 * creature. A touch-down runs a randomly chosen action on the touched creature or on all of them,
 * and visibility changes make the creatures leave or activate.
 */
package judi.com.kottlinbase.ui.wall.bubble

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import android.view.MotionEvent
import com.google.gson.Gson
import java.io.File
import judi.com.kottlinbase.geometry.Bubble
import judi.com.kottlinbase.geometry.CreatureGroup
import judi.com.kottlinbase.geometry.GeometryUtils
import judi.com.kottlinbase.geometry.Mesh
import judi.com.kottlinbase.geometry.SingleCreature
import judi.com.kottlinbase.util.ConfigStorage
import judi.com.kottlinbase.model.Action
import judi.com.kottlinbase.model.BitmapFace
import judi.com.kottlinbase.model.Config
import judi.com.kottlinbase.ui.wall.WallRenderer

class BitmapRenderer(context: Context, cfg: Config) : WallRenderer {
    private var mesh: Mesh? = null
    private var paused: Boolean = false
    private var texture: Bitmap? = null
    private var paint: Paint? = null

    private val tag = "TestRender"
    private val bubbles: MutableList<Bubble> = ArrayList()
    private var config: Config = Config()

    private var actions: MutableList<Action> = ArrayList()

    init {
        this.config = cfg
        actions.add(Action(0, false, Bubble.BubbleMode.LOOK))
        actions.add(Action(1, false, Bubble.BubbleMode.SCARED))
        actions.add(Action(1, false, Bubble.BubbleMode.EYE_SQUINT))
        actions.add(Action(1, false, Bubble.BubbleMode.EYE_BLINK))
    }

    override fun onHide() {
        for (bubble in bubbles) {
            bubble.leave()
        }
    }


    override fun pause() {
        this.paused = true
    }

    override fun resume() {
        this.paused = false
    }


    override fun destroy() {
        bubbles.clear()
    }

    override fun setConfig(config: Config) {
        this.config = config
    }

    override fun init(width: Int, height: Int) {
        // init can run again after a config change or a new surface, so the old creatures are
        // cleared first. The texture keeps its earlier bitmap when the texture file is absent.
        bubbles.clear()
        paint = Paint()
        Log.d(tag, ":init " + toString() + " - " + bubbles.size)

        val cfgFile = File(config.resDir, "cfg_scale.json")
        val face = if (cfgFile.exists()) loadFace(cfgFile) else BitmapFace()
        val textureFile = File(config.resDir, "texture_scale.jpg")
        if (textureFile.exists()) {
            texture = BitmapFactory.decodeFile(textureFile.path)
        }
        val sizes = ArrayList<Float>()
        for (hold in face.holds) {
            // Halving changes the parsed holds in place. Example: size 40 with overSize 0 becomes
            // 20 and gets 20 × 1.2 = 24, while size 40 with overSize 60 gives 20 and 30.
            hold.overSize *= 0.5f
            hold.size *= 0.5f
            val overSize = if (hold.overSize > 0) hold.overSize else hold.size * 1.2f
            sizes.add(overSize)
        }
        mesh = Mesh(width, height, sizes)
        val group = CreatureGroup(bubbles)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true//不读取像素数组到内存中，获取配置信息，包含宽高等
        // Reads only the texture file's width and height, which setHolds receives together with
        // the holds.
        BitmapFactory.decodeFile(textureFile.path, options)
        mesh!!.setHolds(face.holds, options.outWidth, options.outHeight)
        for (i in 0 until face.holds.size) {
            val hold = face.holds[i]
            val size = sizes[i]
            val bubble = SingleCreature(size, mesh, i, group)
            if (hold.overSize > 0) {
                // Continuing the example, 20 / 30 gives an eye scale of about 0.67; holds without
                // an overSize keep the default scale.
                bubble.setEyeScale(hold.size / hold.overSize)
            }

            // Empty colour strings fall back to black eyes and a transparent bubble. Any other
            // value goes through Color.parseColor, which throws on a string it cannot parse.
            bubble.eyesColor = if (hold.color.isEmpty()) Color.BLACK else Color.parseColor(hold.color)
            bubble.bubbleColor = if (hold.overColor.isEmpty()) Color.TRANSPARENT else Color.parseColor(hold.overColor)

            bubbles.add(bubble)
        }
    }


    override fun draw(canvas: Canvas, width: Int, height: Int) {
        if (paused) {
            return
        }


        if (texture == null) {
            canvas.drawRect(
                    0f, 0f, width.toFloat(), height.toFloat(),
                    Paint(Color.BLACK))
        } else {
            val texWidth = texture!!.width
            val texHeight = texture!!.height

            // The whole texture is stretched to the surface without keeping its aspect ratio, for
            // example a 1000x2000 image drawn into 1080x1920.
            canvas.drawBitmap(texture!!, Rect(0, 0, texWidth, texHeight),
                    Rect(0, 0, width, height), paint
            )
        }

        for (bubble in bubbles) {
            bubble.draw(canvas, width.toFloat(), height.toFloat(), true)
        }
    }

    override fun resize(width: Int, height: Int) {

    }


    override fun onTouch(event: MotionEvent) {
        // Only ACTION_DOWN is handled; moves and releases are ignored.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val index = GeometryUtils.randomInt(0, actions.size - 1)
            val action = actions[index]
            if (action.isSingle) {
                val touchOnIndex = mesh?.findIndex(event.x, event.y)
                // Only a non-negative index from findIndex means a hold was hit. It indexes bubbles
                // in the same order they were built from the holds.
                if (touchOnIndex != null && touchOnIndex >= 0) {
                    Log.d(tag, ":touchOnIndex $touchOnIndex")
                    dispatchAction(bubbles[touchOnIndex], action.mode, event)
                }
            } else {
                for (bubble in bubbles) {
                    dispatchAction(bubble, action.mode, event)
                }
            }
        }
    }

    override fun onShow() {
        for (bubble in bubbles) {
            // Only idle creatures get activate(300); creatures that are not idle are left
            // untouched.
            if (bubble.isIdle) {
                bubble.activate(300)
            }
        }
    }

    /**
     * Maps a mode to a creature call. LOOK passes the touch in mesh-local coordinates and is
     * skipped when there is no mesh, and other modes do nothing.
     */
    private fun dispatchAction(bubble: Bubble, action: Bubble.BubbleMode, event: MotionEvent) {
        when (action) {
            Bubble.BubbleMode.SCARED -> bubble.scare()
            Bubble.BubbleMode.EYE_BLINK -> bubble.blink()
            Bubble.BubbleMode.EYE_SQUINT -> bubble.squint()
            Bubble.BubbleMode.LOOK -> {
                val coords = mesh?.localCoords(event.x, event.y) ?: return
                bubble.look(coords[0], coords[1])
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Reads the file through ConfigStorage and maps its JSON onto BitmapFace with Gson.
         */
        fun loadFace(faceFile: File): BitmapFace {

            val json = ConfigStorage.readFile(faceFile)
            return Gson().fromJson(json, BitmapFace::class.java)
        }
    }
}
