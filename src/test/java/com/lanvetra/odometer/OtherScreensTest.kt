/*
 * Opens the map and OBD screens from the real main menu intents and checks what they show at
 * start; it also checks the text that CustomCommand makes from a raw OBD response.
 */
package com.lanvetra.odometer

import android.widget.TextView
import com.github.eltonvs.obd.command.ObdRawResponse
import com.google.android.gms.maps.SupportMapFragment
import com.lanvetra.odometer.obd.CustomCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    @Test
    fun mainMenuOpensTheMapAndObdScreens() {
        Host.grantLocation()
        Host.startService()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        shadowOf(main).clickMenuItem(R.id.map_btn)
        // Each screen is built from the intent that the main menu started, not from a bare intent.
        val maps = Robolectric.buildActivity(MapsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(maps.supportFragmentManager.findFragmentById(R.id.map) is SupportMapFragment)

        shadowOf(main).clickMenuItem(R.id.obd_btn)
        val obd = Robolectric.buildActivity(ObdActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Before any reading arrives the RPM field shows a dash.
        assertEquals("RPM: -", obd.findViewById<TextView>(R.id.obd_rpm).text.toString())
    }

    @Test
    fun customCommandTurnsARawResponseIntoText() {
        // The raw "41 FF 1A >" appears in the message as 41FF1A, without the spaces and the prompt
        // character.
        val text = CustomCommand().handler(ObdRawResponse("41 FF 1A >"))
        assertEquals("Calculations to parse value from 41FF1A", text)
    }
}
