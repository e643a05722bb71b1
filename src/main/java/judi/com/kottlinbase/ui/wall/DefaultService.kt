/*
 * Runs a live wallpaper whose engine hands all drawing to a renderer and drives it with a Runnable
 * that reposts itself on a Handler. The engine builds the renderer in onCreate and stores the
 * surface size when the surface appears or changes. It then calls init, resize, draw, onShow,
 * onHide and destroy from the matching lifecycle callbacks. Frames repeat only while the engine is
 * visible, a local broadcast pushes a reloaded config into the live renderer, and a companion flag
 * reports whether a service is running.
 */
package judi.com.kottlinbase.ui.wall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import judi.com.kottlinbase.ui.wall.bubble.BubbleWallRenderer

class DefaultService : WallpaperService() {

    private val tag: String = "MyWallpaperService"

    override fun onCreate() {
        super.onCreate()
        Log.d(tag, ": onCreate")
        isRunning = true
    }

    override fun onCreateEngine(): Engine {
        return WallEngine()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(tag, ": onDestroy")
        isRunning = false
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        isRunning = true
    }

    inner class WallEngine : Engine(), Runnable {
        private var configReceiver: BroadcastReceiver? = null
        var width: Int = 0
            private set
        var height: Int = 0
            private set
        private var visible = false
        private var renderer: WallRenderer? = null
        /**
         * Used as frames per second: 1000 / 900 is 1 in integer division, so the next frame is
         * posted about 1 ms after the current one ends.
         */
        private var frameRate = 900
        private var handler: Handler = Handler()

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            val config = BubbleWallRenderer.loadConfig(applicationContext)
            renderer = BubbleWallRenderer(applicationContext, config)

            // Reload the config and re-initialise the renderer when it changes
            configReceiver = object : BroadcastReceiver() {
                // On each config broadcast the renderer is paused, given the freshly loaded
                // config, re-initialised at the stored size and resumed. If no size has been
                // stored yet, it is initialised at 0 by 0.
                override fun onReceive(context: Context?, intent: Intent?) {
                    Log.d(tag, ": onReceive cfg change")
                    val config = BubbleWallRenderer.loadConfig(applicationContext)
                    renderer?.pause()
                    renderer?.setConfig(config)
                    renderer?.init(this@WallEngine.width, this@WallEngine.height)
                    renderer?.resume()
                }
            }

            configReceiver?.let {
                // Only intents sent through the in-process LocalBroadcastManager with the action
                // packageName + ".cfgchange" reach the receiver; onDestroy unregisters it.
                LocalBroadcastManager.getInstance(applicationContext)
                        .registerReceiver(it, IntentFilter(applicationContext.packageName + ".cfgchange"))
            }
        }

        override fun onDestroy() {
            try {
                configReceiver?.let {
                    LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(it)
                }
            } catch (e: Exception) {
                Log.e(tag, "onDestroy: ", e)
            }

            super.onDestroy()
        }

        override fun onSurfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            // An unchanged size does nothing. This is the usual case right after onSurfaceCreated
            // has already stored the canvas size and initialised the renderer.
            if (width == this.width && height == this.height) {
                return
            }
            val oldW = this.width
            val oldH = this.height
            this.width = width
            this.height = height
            // A stored dimension of 0 means no size was known yet, so the renderer gets a full
            // init. Otherwise, for example going from 1080x1920 to 1920x1080, only resize is
            // called.
            if (oldW == 0 || oldH == 0) {
                Log.d(tag, ": onSurfaceChanged reInit")
                renderer?.init(width, height)
            } else {
                Log.d(tag, ": onSurfaceChanged")
                renderer?.resize(width, height)
            }
            drawFrame()
        }

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            Log.d(tag, ": onSurfaceCreated")
            if (holder != null) {
                val canvas = holder.lockCanvas()
                try {
                    this.width = canvas.width
                    this.height = canvas.height
                    renderer?.init(canvas.width, canvas.height)
                } catch (ex: Exception) {
                    Log.e(tag, ":onSurfaceCreated ", ex)
                } finally {
                    holder.unlockCanvasAndPost(canvas)
                }
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            Log.d(tag, ": onSurfaceDestroyed")
            // visible is cleared first so that later drawFrame calls do not repost, and the loop
            // stops before destroy so no queued frame reaches the destroyed renderer.
            visible = false
            stopLoop()
            renderer?.destroy()
            super.onSurfaceDestroyed(holder)
        }

        override fun onTouchEvent(event: MotionEvent?) {
            super.onTouchEvent(event)
            Log.d(tag, "onTouchEvent: ${event?.x}/${event?.y}")
            renderer?.onTouch(event ?: return)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            Log.d(tag, "onVisibilityChanged: $visible")
            this.visible = visible
            if (visible) {
                renderer?.onShow()
                drawFrame()
            } else {
                renderer?.onHide()
                stopLoop()
            }
        }


        override fun run() {
            drawFrame()
        }

        private fun drawFrame() {
            // Nothing is drawn until a non-zero size is stored. The canvas is posted in finally
            // only when locking returned one, and renderer exceptions are logged so the loop keeps
            // going.
            val canvas = surfaceHolder.lockCanvas()
            try {
                if (width > 0 && height > 0) {
                    renderer?.draw(canvas, width, height)
                }
            } catch (e: Exception) {
                Log.e(this@DefaultService.tag, ":drawFrame ", e)
            } finally {
                if (canvas != null && surfaceHolder != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas)
                }
            }
            if (visible) {
                // The loop continues only while visible. Hiding or surface loss ends it after the
                // current frame. Each frame replaces the pending one, so only one loop runs.
                stopLoop()
                handler.postDelayed(this@WallEngine, (1000 / frameRate).toLong())
            }
        }

        private fun stopLoop() {
            try {
                handler.removeCallbacks(this@WallEngine)
            } catch (e: Exception) {
            }

        }

    }

    companion object {
        /**
         * Shared by all instances: set in onCreate and onStart, cleared in onDestroy, and combined
         * with BitmapWallpaperService.isRunning() in isActive.
         */
        private var isRunning = false

        fun isRunning(): Boolean {
            return isRunning
        }

        fun isActive(): Boolean {
            return DefaultService.isRunning() || BitmapWallpaperService.isRunning()
        }
    }
}
