/*
 * Drives FillingActivity through its set buttons, its update button, its info icons and menu, and
 * its restore-from-database button, and checks the results in the "distance" preferences and in
 * the shown fields. Each test launches a fresh screen after seeding the preferences, because the
 * fields read the stored values only when the screen is created.
 */
package com.lanvetra.odometer

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanvetra.odometer.service.DBHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FillingActivityTest {
    /**
     * Each triple is an input id, its set button and the preference key that the button writes;
     * the last pair writes the odometer total.
     */
    private val distances = listOf(
        Triple(R.id.oilInput, R.id.oilSetBtn, "oilDistanceCounter"),
        Triple(R.id.airInput, R.id.airSetBtn, "airDistanceCounter"),
        Triple(R.id.gearInput, R.id.gearSetBtn, "gearDistanceCounter"),
        Triple(R.id.plugInput, R.id.plugSetBtn, "plugDistanceCounter"),
        Triple(R.id.beltInput, R.id.beltSetBtn, "beltDistanceCounter"),
        Triple(R.id.breaksInput, R.id.breaksSetBtn, "breakDistanceCounter"),
        Triple(R.id.setupInput, R.id.setupInBtn, "fullDistance")
    )

    private fun launch() = Robolectric.buildActivity(FillingActivity::class.java).setup().get()

    private fun FillingActivity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)

    private fun FillingActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun setButtonsStoreEachDistanceAndFieldsShowThem() {
        // Seeded before launch so that the belt field shows it, formatted to two decimals.
        Host.prefs().edit().putFloat("beltDistanceCounter", 77.5f).apply()
        val filling = launch()
        assertEquals("77.50", filling.text(R.id.beltInput))
        distances.forEachIndexed { i, (input, button, _) ->
            filling.type(input, "${100 * (i + 1)}")
            filling.findViewById<View>(button).performClick()
        }
        distances.forEachIndexed { i, (_, _, key) -> assertEquals(key, 100f * (i + 1), Host.prefs().getFloat(key, 0f)) }
    }

    @Test
    fun updateAddsTheValueToTheOdometerAndEveryPart() {
        // All seven keys start at 1000f, so one update of 250 must leave every key at 1250f.
        Host.prefs().edit().apply { distances.forEach { putFloat(it.third, 1000f) } }.apply()
        val filling = launch()
        filling.type(R.id.updateValueInput, "250")
        filling.findViewById<View>(R.id.updateDistanceBtn).performClick()
        distances.forEach { assertEquals(it.third, 1250f, Host.prefs().getFloat(it.third, 0f)) }
        assertEquals(250f, Host.prefs().getFloat("lastUpdatedValue", 0f))
        assertTrue(Host.prefs().contains("lastUpdateTime"))

        // An empty entry must only show a toast; the odometer stays at the 1250f from the update
        // before.
        filling.type(R.id.updateValueInput, "")
        filling.findViewById<View>(R.id.updateDistanceBtn).performClick()
        assertEquals("You need change distance first!", ShadowToast.getTextOfLatestToast())
        assertEquals(1250f, Host.prefs().getFloat("fullDistance", 0f))
    }

    @Test
    fun infoIconsAndMenu() {
        val filling = launch()
        val icons = listOf(R.id.imageView, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.breaksSet, R.id.imageView6, R.id.imageView7)
        val toasts = icons.map {
            filling.findViewById<View>(it).performClick()
            ShadowToast.getTextOfLatestToast()
        }
        // Eight icons must give eight different toast texts, so no two fields share a help
        // message.
        assertEquals(icons.size, toasts.toSet().size)

        val menu = Host.menu(filling)
        // On this screen the setup item and the live trip title are hidden; only back is checked,
        // and it must open MainActivity.
        assertFalse(menu.findItem(R.id.setup_btn).isVisible)
        assertFalse(menu.findItem(R.id.text_odo).isVisible)
        shadowOf(filling).clickMenuItem(R.id.back_btn)
        assertEquals(MainActivity::class.java.name, shadowOf(filling).nextStartedActivity.component!!.className)
    }

    @Test
    fun chooseFileFillsTheFieldsFromTheNewestBackupRow() {
        val filling = launch()
        filling.findViewById<View>(R.id.chooseFileButton).performClick()
        // With no backup rows the fields fall back to 0.00.
        assertEquals("0.00", filling.text(R.id.oilInput))

        val db = DBHelper(filling)
        db.addDistances(1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f)
        // The second row is the newest one. Its first value goes to oil, its fourth to air, its
        // third to gear, its eighth to plugs, its seventh to belts and its sixth to brakes, which
        // gives 10, 13, 12, 17, 16 and 15.
        db.addDistances(10f, 11f, 12f, 13f, 14f, 15f, 16f, 17f, 18f)
        db.close()
        filling.findViewById<View>(R.id.chooseFileButton).performClick()
        assertEquals(
            listOf("10.00", "13.00", "12.00", "17.00", "16.00", "15.00"),
            listOf(R.id.oilInput, R.id.airInput, R.id.gearInput, R.id.plugInput, R.id.beltInput, R.id.breaksInput).map { filling.text(it) }
        )
    }
}
