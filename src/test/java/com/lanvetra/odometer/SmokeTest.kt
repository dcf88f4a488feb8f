/*
 * Checks that a freshly launched main screen reads the stored odometer, one part distance and one
 * change count from the preferences, and shows an unset oil threshold at its default.
 */
package com.lanvetra.odometer

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun mainScreenShowsStoredValues() {
        Host.grantLocation()
        Host.startService()
        Host.prefs().edit().putFloat("fullDistance", 123456.5f).putFloat("oilDistanceCounter", 1200.25f)
            .putInt("airChangeCounter", 3).apply()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Distances show two decimals, even the large odometer value.
        assertEquals("123456.50", activity.findViewById<android.widget.TextView>(R.id.fullDistance).text.toString())
        assertEquals("1200.25", activity.findViewById<android.widget.TextView>(R.id.oilDistanceCounterView).text.toString())
        assertEquals("3", activity.findViewById<android.widget.TextView>(R.id.airChangeCounter).text.toString())
        // An unset oil threshold shows 2501.0 with one decimal, unlike the distance fields.
        assertEquals("2501.0", activity.findViewById<android.widget.TextView>(R.id.oilServiceDistance).text.toString())
    }
}
