/*
 * Launches the main screen, feeds it a short drive, prints each reading it shows, and saves the
 * rendered screen as a PNG under target/screens, so that a run of this single test shows what the
 * app looks like.
 */
package com.lanvetra.odometer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app under Robolectric, its host here (README: the start command). It does only the
 * host's part: the user's permission answer, Android's service binding and the device's GPS fixes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartApp {
    @Test
    fun start() {
        Host.grantLocation()
        Host.startService()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two fixes give a short trip, and the last one sets the speed to 14.2 m/s; two ticks let
        // the ticker refresh the fields before they are read.
        Host.fix(52.2297, 21.0122, 13.9f)
        Host.fix(52.2330, 21.0150, 14.2f)
        Host.tick(2)

        val root = activity.window.decorView
        // Each pair is a label for the console output and the view it reads.
        listOf(
            "trip km" to R.id.dailyDistance, "speed m/s" to R.id.myTravelTime,
            "odometer" to R.id.fullDistance, "oil" to R.id.oilDistanceCounterView,
            "air filter" to R.id.airDistanceCounterView, "gear oil" to R.id.gearOilDistanceCounterView,
            "spark plugs" to R.id.plugDistanceCounterView, "belts" to R.id.beltDistanceCounterView,
            "brake pads" to R.id.breakDistanceCounterView, "since refuel" to R.id.gasFuelText,
            "save button" to R.id.saveDistance
        ).forEach { (name, id) -> println("$name: ${root.findViewById<TextView>(id).text}") }

        // The bitmap takes the decor view's size, which the Config qualifier sets to 360 by 720
        // dp; native graphics mode makes the draw produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/main.png")
        file.parentFile!!.mkdirs()
        // The PNG is written through a stream that use closes even if compress fails.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
    }
}
