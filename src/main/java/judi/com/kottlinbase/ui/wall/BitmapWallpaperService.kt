/*
 * Live wallpaper service whose engine draws frames through a renderer on a handler loop. The
 * engine builds the renderer from the stored config, listens for a local broadcast to reload that
 * config, and sizes the renderer on surface creation and on size changes. Visibility drives the
 * loop: showing draws a frame that reposts itself while visible, and hiding or destroying the
 * surface removes the pending post. A static flag records whether the service is alive.
 */
package judi.com.kottlinbase.ui.wall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.os.Handler
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import judi.com.kottlinbase.ui.wall.bubble.BitmapRenderer
import judi.com.kottlinbase.ui.wall.bubble.BubbleWallRenderer

class BitmapWallpaperService : WallpaperService() {
    private val tag = "MyWallpaperService"
    internal companion object {
        /**
         * Shared by all instances; true from onCreate or onStart until onDestroy.
         */
        private  var running = false
        fun isRunning(): Boolean = running
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(tag, ": onCreate")
        running = true

    }

    /**
     * Every wallpaper instance, such as a preview and the active one, gets its own engine and
     * renderer.
     */
    override fun onCreateEngine(): WallpaperService.Engine = WallpaperEngine()

    override fun onDestroy() {
        super.onDestroy()
        Log.d(tag, ": onDestroy")
        running = false
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        running = true
    }

    inner class WallpaperEngine : WallpaperService.Engine(), Runnable {
        private var visible = false
        /**
         * Created on the thread that builds the engine, so posted frames run on that thread's
         * looper.
         */
        private val handler = Handler()
        /**
         * Zero until the first surface size is known; drawing is skipped while either is zero.
         */
        var width = 0
            private set
        var height = 0
            private set

        private var renderer: WallRenderer? = null

        /**
         * Used as 1000 / frameRate, integer division, so 900 gives a 1 ms pause between frames.
         */
        private var frameRate: Int = 900

        private var configReceiver: BroadcastReceiver? = null

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            val config = BubbleWallRenderer.loadConfig(applicationContext)
            renderer = BitmapRenderer(applicationContext, config)
            configReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    Log.d(tag, ": onReceive cfg change")
                    // Reloads the config and re-inits the renderer at the current size between
                    // pause and resume, so the new settings apply without recreating the engine.
                    val newCfg = BubbleWallRenderer.loadConfig(applicationContext)
                    renderer?.pause()
                    renderer?.setConfig(newCfg)
                    renderer?.init(width, height)
                    renderer?.resume()
                }
            }
            configReceiver?.let {
                val bm = LocalBroadcastManager.getInstance(applicationContext)
                // The action is the package name plus .cfgchange, sent through
                // LocalBroadcastManager, so only this app's process can trigger a reload.
                bm.registerReceiver(it, IntentFilter(applicationContext.packageName + ".cfgchange"))
            }
        }

        override fun onDestroy() {
            // Unregister failures are logged, not thrown, so the engine still finishes destroying.
            try {
                configReceiver?.let {
                    LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(it)
                }
            } catch (e: Exception) {
                Log.e(tag, "onDestroy: ", e)
            }
            super.onDestroy()
        }

        override fun onSurfaceChanged(surfaceHolder: SurfaceHolder?, format: Int, newWidth: Int, newHeight: Int) {

            super.onSurfaceChanged(surfaceHolder, format, newWidth, newHeight)
            // Calls that repeat the current size do nothing.
            if (newWidth != width || newHeight != height) {
                val preW = this.width
                val preH = height
                width = newWidth
                height = newHeight
                // A zero previous size means the renderer never got dimensions, so it is fully
                // initialised; otherwise it only resizes, for example from 1080x1920 to 1920x1080
                // on rotation.
                if (preH == 0 || preW == 0) {
                    Log.d(tag, ": onSurfaceChanged reInit")
                    renderer?.init(width, height)
                } else {
                    Log.d(tag, ": onSurfaceChanged")
                    renderer?.resize(this.width, this.height)
                }
                drawFrame()
            }
        }

        override fun onSurfaceCreated(surfaceHolder: SurfaceHolder?) {
            super.onSurfaceCreated(surfaceHolder)
            Log.d(tag, ": onSurfaceCreated")
            surfaceHolder?.let {
                // The canvas is locked only to read the surface size; it is posted back in finally
                // without drawing, even if init throws.
                val canvas = it.lockCanvas()
                try {
                    this.width = canvas.width
                    this.height = canvas.height
                    renderer?.init(canvas.width, canvas.height)
                } catch (e: Exception) {
                    Log.e(tag, ":onSurfaceCreated ", e)
                } finally {
                    it.unlockCanvasAndPost(canvas)
                }
            }
        }

        private fun drawFrame() {
            val canvas = surfaceHolder.lockCanvas()
            try {
                // Guarded so a frame that runs before the size is known draws nothing.
                if (width > 0 && height > 0) renderer?.draw(canvas, width, height)

            } catch (e: Exception) {
                Log.e(tag, ":drawFrame ", e)
            } finally {
                if (canvas != null) {
                    if (surfaceHolder != null) surfaceHolder.unlockCanvasAndPost(canvas)
                }
            }
            // The loop keeps going only while visible; hiding or destroying the surface removes
            // the pending post, and each frame replaces it, so one loop runs.
            stopDrawing()
            if (visible) handler.postDelayed(this, (1000 / frameRate).toLong())
        }

        private fun stopDrawing() {
            try {
                handler.removeCallbacks(this)
            } catch (e: Exception) {
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            Log.d(tag, ": onSurfaceDestroyed")
            // Cleared before removing callbacks so no later drawFrame reposts on a destroyed
            // surface.
            visible = false
            stopDrawing()
            renderer?.destroy()
            super.onSurfaceDestroyed(holder)
        }

        override fun onTouchEvent(event: MotionEvent?) {
            super.onTouchEvent(event)
            Log.d(tag, "onTouchEvent: ${event?.x}/${event?.y}")
            event?.let {
                renderer?.onTouch(it)
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            Log.d(tag, "onVisibilityChanged: $visible")
            this.visible = visible
            // Showing starts the loop with an immediate frame; hiding tells the renderer and
            // removes the pending frame.
            if (visible) {
                renderer?.onShow()
                drawFrame()
            } else {
                renderer?.onHide()
                stopDrawing()
            }
        }

        /**
         * Each posted frame lands here and schedules the next one.
         */
        override fun run() {
            drawFrame()
        }
    }

}
