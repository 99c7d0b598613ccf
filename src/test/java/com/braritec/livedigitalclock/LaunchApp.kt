/*
 * Launches the app once with whatever preferences are present and prints the activity class and
 * the resource entry name of the destination reached. It then renders the decor view into an ARGB
 * bitmap and writes it to target/launch.png. NATIVE graphics mode makes draw produce real pixels
 * instead of a blank image.
 */
package com.braritec.livedigitalclock

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (mvn test -Dtest=LaunchApp): launches the app from its launcher
 * activity, prints the activity and navigation destination reached, saves the screen as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {

    @Test
    fun launch() {
        val main = AppStarter.launchToMain()
        val id = AppStarter.destinationId(main)
        // destinationId can return null, and then "Destination: null" is printed.
        val destination = id?.let { main.resources.getResourceEntryName(it) }
        println("Activity: ${main.javaClass.name}")
        println("Destination: $destination")
        val root = main.window.decorView
        // createBitmap throws when the width or height is zero, so an unmeasured decor view is
        // drawn into a 1 by 1 bitmap instead.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/launch.png")
        // use closes the stream even if compress throws. The quality value 100 has no effect for
        // lossless PNG.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${file.absolutePath}")
    }
}
