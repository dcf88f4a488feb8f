/*
 * Tests SetupActivity, where the service thresholds are edited. It checks that the set buttons
 * store them and that the main screen then uses them, that empty or non-numeric input is rejected,
 * that the fields show stored values or the defaults and that the default button stores them, and
 * that the info icons, the live trip title and the menu all work. A bound service is started
 * before each test, because the menu shows the live trip.
 */
package com.lanvetra.odometer

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanvetra.odometer.service.OdometerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SetupActivityTest {
    /**
     * Six triples of input id, set button and threshold key; unlike the filling screen, there is
     * no odometer entry.
     */
    private val thresholds = listOf(
        Triple(R.id.oilInput, R.id.oilSetBtn, "oilServiceDistance"),
        Triple(R.id.airInput, R.id.airSetBtn, "airServiceDistance"),
        Triple(R.id.gearInput, R.id.gearSetBtn, "gearServiceDistance"),
        Triple(R.id.plugInput, R.id.plugSetBtn, "plugServiceDistance"),
        Triple(R.id.beltInput, R.id.beltSetBtn, "beltServiceDistance"),
        Triple(R.id.breaksInput, R.id.breaksSetBtn, "breakServiceDistance")
    )

    @Before
    fun host() {
        Host.grantLocation()
        Host.startService()
    }

    private fun launch() = Robolectric.buildActivity(SetupActivity::class.java).setup().get()

    private fun SetupActivity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)

    private fun SetupActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun setButtonsStoreThresholdsThatTheMainScreenUses() {
        // The brake counter is seeded so that a new main screen can show it against the new
        // threshold.
        Host.prefs().edit().putFloat("breakDistanceCounter", 600f).apply()
        val setup = launch()
        thresholds.forEachIndexed { i, (input, button, _) ->
            setup.type(input, "${500 + i}")
            setup.findViewById<View>(button).performClick()
        }
        thresholds.forEachIndexed { i, (_, _, key) -> assertEquals(key, 500f + i, Host.prefs().getFloat(key, 0f)) }
        // Setting a threshold leaves the part's distance as it was.
        assertEquals(600f, Host.prefs().getFloat("breakDistanceCounter", 0f))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 600 is above the brake threshold of 505, so the main screen marks brakes due.
        assertEquals("Service! 600.00", main.findViewById<TextView>(R.id.breakDistanceCounterView).text.toString())
    }

    @Test
    fun badOrEmptyThresholdIsNotStored() {
        val setup = launch()
        // Neither the empty string nor "abc" is stored, and the oil key is never created.
        listOf("", "abc").forEach {
            setup.type(R.id.oilInput, it)
            setup.findViewById<View>(R.id.oilSetBtn).performClick()
            assertEquals("You need change distance first!", ShadowToast.getTextOfLatestToast())
        }
        assertFalse(Host.prefs().contains("oilServiceDistance"))
    }

    @Test
    fun fieldsShowStoredValuesAndDefaultButtonStoresDefaults() {
        Host.prefs().edit().putFloat("breakServiceDistance", 30000f).putFloat("fullDistance", 1234.5f).apply()
        val setup = launch()
        assertEquals("30000.00", setup.text(R.id.breaksInput))
        // An unset oil threshold shows as 2501.00, and the setup field shows the odometer.
        assertEquals("2501.00", setup.text(R.id.oilInput))
        assertEquals("1234.50", setup.text(R.id.setupInput))

        // Defaults store 15000 for brakes and 2500 for oil, and the fields are refreshed to match.
        setup.findViewById<View>(R.id.defBtn).performClick()
        assertEquals(15000f, Host.prefs().getFloat("breakServiceDistance", 0f))
        assertEquals(2500f, Host.prefs().getFloat("oilServiceDistance", 0f))
        assertEquals("15000.00", setup.text(R.id.breaksInput))
        assertEquals("7000.00", setup.text(R.id.airInput))
    }

    @Test
    fun infoIconsExplainEachField() {
        val setup = launch()
        val icons = listOf(R.id.imageView, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.breaksSet, R.id.imageView6)
        val toasts = icons.map {
            setup.findViewById<View>(it).performClick()
            ShadowToast.getTextOfLatestToast()
        }
        assertEquals(icons.size, toasts.toSet().size)
        // The sixth icon is the brake one.
        assertEquals("Break Pads distance trigger", toasts[5])
    }

    @Test
    fun menuShowsLiveTripAndOpensMainAndFilling() {
        val setup = launch()
        Host.fix(52.2297, 21.0122)
        Host.fix(52.2330, 21.0150)
        Host.tick()
        // The menu title must show the service's trip in km with two decimals; it is compared only
        // after a tick, when the ticker has run.
        val trip = "%.2f".format(OdometerService.distance / 1000f)
        assertNotEquals("0.00", trip)
        assertEquals(trip, Host.menu(setup).findItem(R.id.text_odo).title.toString())

        shadowOf(setup).clickMenuItem(R.id.back_btn)
        assertEquals(MainActivity::class.java.name, shadowOf(setup).nextStartedActivity.component!!.className)
        // The setup item opens FillingActivity, not this screen.
        shadowOf(setup).clickMenuItem(R.id.setup_btn)
        assertEquals(FillingActivity::class.java.name, shadowOf(setup).nextStartedActivity.component!!.className)
    }

    @Test
    fun menuTickerStopsWhenTheScreenIsDestroyed() {
        val controller = Robolectric.buildActivity(SetupActivity::class.java).setup()
        val item = Host.menu(controller.get()).findItem(R.id.text_odo)
        controller.pause().stop().destroy()
        // The title is set after destroy; it is still there two seconds later, which shows that
        // the ticker stopped.
        item.title = "stopped"
        Host.tick(2)
        assertEquals("stopped", item.title.toString())
    }
}
