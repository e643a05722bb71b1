/*
 * Draws an animated wall of bubbles on a Canvas and routes touches to bubble behaviours. The
 * constructor fills a fixed action list. init(width, height) must run before draw, because it
 * builds the Mesh layout, the Bubble list sharing one BubbleGroup, and the background paint that
 * draw dereferences with !!. Each frame fills the background, draws every bubble, then updates the
 * layout. The companion object saves and loads Config as JSON in the app's files directory.
 */
package judi.com.kottlinbase.ui.wall.bubble

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Log
import android.view.MotionEvent
import com.google.gson.Gson
import java.io.File
import judi.com.kottlinbase.geometry.Bubble
import judi.com.kottlinbase.geometry.BubbleGroup
import judi.com.kottlinbase.geometry.GeometryUtils
import judi.com.kottlinbase.geometry.Mesh
import judi.com.kottlinbase.util.ConfigStorage
import judi.com.kottlinbase.model.Action
import judi.com.kottlinbase.model.Config
import judi.com.kottlinbase.ui.wall.WallRenderer

class BubbleWallRenderer(context: Context, cfg: Config) : WallRenderer {

    private val tag = "TestRender"

    private val bubbles: ArrayList<Bubble> = ArrayList()

    private var layout: Mesh? = null
    private var paint: Paint? = null
    private var paused: Boolean = false


    private var config: Config = Config()

    private val actions: MutableList<Action> = ArrayList()

    init {
        config = cfg
        // Each ACTION_DOWN picks one of these five entries through randomInt over the list's
        // indices, so the list order matters only for which index maps to which mode.
        actions.add(Action(0, false, Bubble.BubbleMode.IN))
        actions.add(Action(0, true, Bubble.BubbleMode.LOOK))
        actions.add(Action(1, false, Bubble.BubbleMode.SCARED))
        actions.add(Action(0, true, Bubble.BubbleMode.DROP))
        actions.add(Action(0, true, Bubble.BubbleMode.POP_GROW))

    }

    override fun init(width: Int, height: Int) {
        // Clearing first keeps a repeated init from stacking a second set of bubbles on the old
        // ones.
        bubbles.clear()
        Log.d(tag, ":init $this - ${bubbles.size}")

        // Bubble size range scales with the screen width and the number of bubbles
        val sizes = ArrayList<Float>()
        // Example: width 1080 and count 20 give 1080*1080/20 = 58320 by integer division, sqrt
        // about 241.5, times 0.4 about 96. Sizes then fall between 38 and 96. A count of 0 throws
        // ArithmeticException here.
        val maxSize = Math.sqrt((width * width / config.count).toDouble()) * 0.4
        for (i in 0 until config.count) {
            sizes.add(GeometryUtils.randomInt((maxSize * 0.4).toInt(), maxSize.toInt()).toFloat())
        }

        layout = Mesh(width, height, sizes)

        val group = BubbleGroup(bubbles)

        for (i in 0 until sizes.size) {
            // Bubble i is built from sizes[i], the same list given to Mesh, so an index returned
            // by layout.findIndex can be used directly on bubbles in onTouch.
            val b = Bubble(sizes[i], layout!!, i, group)
            b.eyesColor = config.faceCfg.eyesColor
            b.bubbleColor = config.faceCfg.bubbleColor
            b.initialize()
            bubbles.add(b)
        }

        paint = Paint()
        paint!!.style = Paint.Style.FILL
        // The background takes the end colour of the first gradient, so an empty gradients list
        // throws here.
        paint!!.color = config.gradients[0].endColor
    }


    override fun onHide() {
        for (b in bubbles) {
            b.leave()
        }
    }

    override fun pause() {
        paused = true
    }

    override fun resume() {
        paused = false
    }

    override fun destroy() {
        bubbles.clear()
    }

    override fun resize(width: Int, height: Int) {

    }

    override fun setConfig(cfg: Config) {
        Log.d(tag, ": applyConfigChange")
        config = cfg
    }

    override fun draw(canvas: Canvas, width: Int, height: Int) {
        // While paused nothing is drawn and the layout is not updated.
        if (paused) return

        val ww = width.toFloat()
        val wh = height.toFloat()

        canvas.drawRect(0f, 0f, ww, wh, paint!!)

        for (b in bubbles) {
            b.draw(canvas, ww, wh, true)
        }

        // The layout update runs after the bubbles are drawn, so its result appears in the next
        // frame.
        layout!!.update(width, height)
    }


    override fun onTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val action = actions[GeometryUtils.randomInt(0, actions.size - 1)]

                if (action.isSingle) {
                    val index = layout?.findIndex(event.x, event.y)
                    // A null index means init has not run, and a negative index means the touch
                    // hit no bubble. In both cases the action is dropped.
                    if (index != null && index >= 0) {
                        Log.d(tag, ":touchOnIndex $index")
                        dispatchAction(bubbles[index], action.mode, event)
                    }
                } else {
                    for (b in bubbles) {
                        dispatchAction(b, action.mode, event)
                    }
                }
            }
        }
    }

    private fun dispatchAction(b: Bubble, mode: Bubble.BubbleMode, event: MotionEvent) {
        when (mode) {

            Bubble.BubbleMode.IN -> b.activate(100)
            Bubble.BubbleMode.SCARED -> b.scare()
            Bubble.BubbleMode.DROP -> b.drop()
            Bubble.BubbleMode.LEAVING -> b.leave()
            Bubble.BubbleMode.POP_GROW -> b.popGrow()

            Bubble.BubbleMode.LOOK -> {
                // If init has not run, LOOK does nothing.
                layout?.let {
                    val coords = it.localCoords(event.x, event.y)
                    b.look(coords[0], coords[1])
                }
            }
            else -> {
            }
        }
    }

    override fun onShow() {
        for (b in bubbles) {
            // Only idle bubbles are reactivated, so bubbles that are already animating keep their
            // current state.
            if (b.isIdle()) {
                b.activate(300)
            }
        }
    }

    companion object ConfigStore {
        fun saveConfig(context: Context, cfg: Config) {
            ConfigStorage.writeFile(Gson().toJson(cfg), configFile(context))
        }

        fun loadConfig(context: Context): Config {
            // This builds the same path as configFile, so load and save use one file.
            val fromFile = ConfigStorage.readFile(
                ConfigStorage.createFile(
                    context.filesDir,
                    "cfg",
                    "settings",
                    "json"
                )
            )
            // A missing or empty file gives a default Config, and the trailing elvis also covers
            // Gson returning null.
            return if (fromFile == null || fromFile.isEmpty()) {
                Config()
            } else {
                Gson().fromJson(fromFile, Config::class.java)
            } ?: Config()
        }

        fun configFile(context: Context): File {
            return ConfigStorage.createFile(context.filesDir, "cfg", "settings", "json")
        }
    }

}
