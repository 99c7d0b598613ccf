/*
 * Stands in, under Robolectric, for the wallpaper engine's preview, visibility and surface-holder
 * queries, answering them from companion fields that a test sets before it drives an engine.
 * BitmapHolder backs the surface with a given bitmap, so every locked canvas draws straight into
 * it. The companion fields are shared by the whole process and keep their values from one test to
 * the next unless reset. holder must be set before the first getSurfaceHolder call, or reading the
 * lateinit throws.
 */
package com.braritec.livedigitalclock.services

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The system's side of a wallpaper engine, as it stands once attached: whether it is a preview,
 * whether it is shown, and its surface (here a bitmap; each posted frame hides the engine again,
 * so one frame is drawn per showing).
 */
@Implements(className = "android.service.wallpaper.WallpaperService\$Engine")
class ShadowWallpaperEngine {
    @Implementation
    fun isPreview() = preview

    @Implementation
    fun isVisible() = visible

    @Implementation
    fun getSurfaceHolder(): SurfaceHolder = holder

    companion object {
        var preview = false
        var visible = false
        lateinit var holder: BitmapHolder
    }

    class BitmapHolder(val frame: Bitmap) : SurfaceHolder {
        var posted = 0
        /**
         * isValid is forced to true, so code that checks the surface before locking it goes on to
         * draw.
         */
        private val surface = object : Surface(SurfaceTexture(0)) {
            override fun isValid() = true
        }
        override fun getSurface() = surface
        override fun lockCanvas() = Canvas(frame)
        override fun lockCanvas(dirty: Rect?) = Canvas(frame)
        /**
         * Counting posts and clearing visible let a test see how many frames were drawn, and let
         * an engine that checks isVisible stop after one.
         */
        override fun unlockCanvasAndPost(canvas: Canvas) {
            posted++
            visible = false
        }
        override fun getSurfaceFrame() = Rect(0, 0, frame.width, frame.height)
        override fun addCallback(callback: SurfaceHolder.Callback?) {}
        override fun removeCallback(callback: SurfaceHolder.Callback?) {}
        override fun isCreating() = false
        @Deprecated("") override fun setType(type: Int) {}
        override fun setFixedSize(width: Int, height: Int) {}
        override fun setSizeFromLayout() {}
        override fun setFormat(format: Int) {}
        override fun setKeepScreenOn(screenOn: Boolean) {}
    }
}
