/*
 * Tests MainActivity against a bound OdometerService and simulated GPS fixes. It covers the
 * permission prompt, the live trip shown on top of the stored counters, saving a trip by dialog,
 * by leaving the screen or by typed distance, service thresholds with their alarm icons, the oil,
 * belt, fuel and full resets, and the menu navigation. The helpers share one flow: store seeds the
 * preferences, launch builds the screen, drive feeds fixes, and answer clicks a dialog button and
 * then lets a second pass so that the screen rebuilt after a save has settled.
 */
package com.lanvetra.odometer

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.lanvetra.odometer.service.OdometerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.floor

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Set again by every launch; tests that pause or stop the screen do it through this
     * controller.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Read through the controller on each use, so it always returns the controller's current
     * activity.
     */
    private val activity get() = controller.get()
    /**
     * The eight preference keys that a saved or typed distance adds to, the fuel counter included.
     */
    private val distanceKeys = listOf(
        "fullDistance", "oilDistanceCounter", "airDistanceCounter", "plugDistanceCounter",
        "gearDistanceCounter", "beltDistanceCounter", "breakDistanceCounter", "gasolineTemporaryCounter"
    )

    @Before
    fun host() {
        Host.grantLocation()
        Host.startService()
    }

    private fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun store(value: Float) = Host.prefs().edit().apply { distanceKeys.forEach { putFloat(it, value) } }.apply()

    /** Drives about 410 m and returns the trip in km as the service holds it. */
    private fun drive(): Float {
        // The first fix only sets the start point; the second adds the metres between the two
        // fixes and sets the speed to 14.2 m/s.
        Host.fix(52.2297, 21.0122)
        Host.fix(52.2330, 21.0150, 14.2f)
        // One more second lets the screen's ticker show the new trip before the test reads the
        // text.
        Host.tick()
        return OdometerService.distance / 1000f
    }

    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        Host.tick()
    }

    /**
     * Creates an empty backup PDF in the public Documents/ODO-APP folder ahead of time, so that
     * saving writes the report into this file.
     */
    private fun report() = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS + "/ODO-APP"), "ODO-BACKUP.pdf"
    ).apply { parentFile!!.mkdirs(); createNewFile() }

    @Test
    fun startAsksForLocationThenShowsStoredValues() {
        Host.prefs().edit().putFloat("fullDistance", 5000f).putInt("oilChangeCounter", 2)
            .putFloat("lastUpdatedValue", 12.5f).putString("lastUpdateTime", "10:00, 01-01-2026").apply()
        // With location denied at start, the screen must ask for permission and leave the odometer
        // field empty.
        shadowOf(Host.app).denyPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(MainActivity.ALL_PERMISSION_GRANTED, request.requestCode)
        assertTrue(request.requestedPermissions.contains(ACCESS_FINE_LOCATION))
        assertEquals("", text(R.id.fullDistance))

        Host.grantLocation()
        // Only after the grant reaches the callback are the stored values shown: 5000.00 for the
        // odometer, 2 oil changes, and the unset air threshold as 7000.0.
        activity.onRequestPermissionsResult(
            request.requestCode, arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION), intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED)
        )
        assertEquals("5000.00", text(R.id.fullDistance))
        assertEquals("2", text(R.id.oilChangeCounter))
        assertEquals("7000.0", text(R.id.airServiceDistance))
        assertEquals(activity.getString(R.string.mainSaveBtn, "10:00, 01-01-2026", "12.5"), text(R.id.saveDistance))
    }

    @Test
    fun liveTripIsAddedToEveryShownCounter() {
        store(100f)
        launch()
        val trip = drive()
        assertTrue(trip > 0.3f)
        assertEquals("%.2f".format(trip), text(R.id.dailyDistance))
        // The speed field shows the last fix's 14.2 m/s with two decimals.
        assertEquals("%.2f".format(14.2f), text(R.id.myTravelTime))
        // Each counter shows its stored 100 plus the live trip, and the service itself is not yet
        // reset.
        assertEquals("%.2f".format(100f + trip), text(R.id.fullDistance))
        assertEquals("%.2f".format(100f + trip), text(R.id.breakDistanceCounterView))
        assertEquals("%.2f".format(100f + trip), text(R.id.gasFuelText))
    }

    @Test
    fun saveTripAddsItOnceToEveryCounterAndWritesTheReport() {
        val report = report()
        store(100f)
        launch()
        // The trip is cut down to two decimals, so a trip of 0.4137 km is stored as 0.41.
        val trip = floor(drive() * 100) / 100
        activity.findViewById<TextView>(R.id.saveDistance).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        // Three seconds are allowed for the save to finish before the screen is paused and
        // stopped, so the assertions after this also check that leaving does not add the trip a
        // second time.
        Host.tick(3)
        controller.pause().stop()

        distanceKeys.forEach { assertEquals(it, 100f + trip, Host.prefs().getFloat(it, 0f), 0.001f) }
        assertEquals(trip, Host.prefs().getFloat("lastUpdatedValue", 0f))
        // After the save the service's trip is back at zero.
        assertEquals(0f, OdometerService.distance)
        val text = PdfTextExtractor.getTextFromPage(PdfReader(report.path), 1)
        // The report text holds the new odometer and the saved trip in brackets.
        assertTrue(text, text.contains("odo=[${100f + trip}]"))
        assertTrue(text, text.contains("Last Value = [$trip]"))
        // The report file is there, so no MediaStore entry is made for it.
        assertTrue(shadowOf(Host.app.contentResolver).insertStatements.isEmpty())
    }

    @Test
    fun cancelledSaveStoresNothing() {
        store(100f)
        launch()
        drive()
        activity.findViewById<TextView>(R.id.saveDistance).performClick()
        // Cancelling the dialog leaves all eight keys at 100.
        answer(DialogInterface.BUTTON_NEGATIVE)
        distanceKeys.forEach { assertEquals(it, 100f, Host.prefs().getFloat(it, 0f)) }
    }

    @Test
    fun leavingTheScreenSavesTheUnsavedTripOnce() {
        report()
        store(100f)
        launch()
        val trip = floor(drive() * 100) / 100
        // Leaving without saving still stores the trip, and the check after two ticks shows it was
        // added once.
        controller.pause().stop()
        Host.tick(2)
        distanceKeys.forEach { assertEquals(it, 100f + trip, Host.prefs().getFloat(it, 0f), 0.001f) }
        assertEquals(0f, OdometerService.distance)
    }

    @Test
    fun typedDistanceIsAddedToEveryCounter() {
        store(100f)
        launch()
        activity.findViewById<EditText>(R.id.updateValueInput).setText("250")
        activity.findViewById<TextView>(R.id.updateDistanceBtnMain).performClick()
        Host.tick()
        distanceKeys.forEach { assertEquals(it, 350f, Host.prefs().getFloat(it, 0f)) }
        // A typed 250 lands on every key, 100 plus 250, and the input is cleared afterwards.
        assertEquals("", activity.findViewById<EditText>(R.id.updateValueInput).text.toString())
    }

    @Test
    fun typedDistanceThatIsNoNumberStoresNothing() {
        store(100f)
        launch()
        // The empty string, a lone minus and a lone dot are each rejected with the same toast.
        listOf("", "-", ".").forEach {
            activity.findViewById<EditText>(R.id.updateValueInput).setText(it)
            activity.findViewById<TextView>(R.id.updateDistanceBtnMain).performClick()
            assertEquals("You need change distance first!", ShadowToast.getTextOfLatestToast())
        }
        distanceKeys.forEach { assertEquals(it, 100f, Host.prefs().getFloat(it, 0f)) }
    }

    @Test
    fun tickerOfTheScreenThatASaveRebuildsStops() {
        launch()
        val old = activity
        old.findViewById<EditText>(R.id.updateValueInput).setText("250")
        old.findViewById<TextView>(R.id.updateDistanceBtnMain).performClick()
        Host.tick()
        // A typed save rebuilds the screen, so the old activity ends up destroyed.
        assertTrue(old.isDestroyed)
        // The text is set by hand; if the old screen's ticker still ran, the two ticks after this
        // would overwrite it.
        old.findViewById<TextView>(R.id.dailyDistance).text = "stopped"
        Host.tick(2)
        assertEquals("stopped", old.findViewById<TextView>(R.id.dailyDistance).text.toString())
    }

    @Test
    fun partPastItsThresholdIsShownDueAndBlinks() {
        // Oil at 2600 is above its unset default threshold, while air at 7000 equals its default.
        Host.prefs().edit().putFloat("oilDistanceCounter", 2600f).putFloat("airDistanceCounter", 7000f).apply()
        launch()
        val oil = activity.findViewById<TextView>(R.id.oilDistanceCounterView)
        assertEquals("Service! 2600.00", oil.text.toString())
        assertEquals(R.drawable.ic_oil_alarm, shadowOf(activity.findViewById<ImageView>(R.id.oilSet).drawable).createdFromResId)
        val colour = oil.currentTextColor
        Host.tick()
        assertEquals("Service! 2600.00", oil.text.toString())
        // Across one tick the due text alternates between black and red.
        assertEquals(setOf(Color.BLACK, Color.RED), setOf(colour, oil.currentTextColor))
        // At the threshold a part is not due.
        assertEquals("7000.00", text(R.id.airDistanceCounterView))
        assertEquals(R.drawable.ic_air_set, shadowOf(activity.findViewById<ImageView>(R.id.airSet).drawable).createdFromResId)
    }

    @Test
    fun oilServiceDoneCountsTheChangeAndZeroesItsDistance() {
        Host.prefs().edit().putFloat("oilDistanceCounter", 2600f).apply()
        launch()
        shadowOf(activity).clickMenuItem(R.id.oil_btn)
        // Confirming the oil service raises both the oil and the filter change counts to 1, zeroes
        // the oil distance and restores the normal icon.
        answer(DialogInterface.BUTTON_POSITIVE)
        Host.tick(2)
        assertEquals(1, Host.prefs().getInt("oilChangeCounter", 0))
        assertEquals(1, Host.prefs().getInt("oilFilterChangeCounter", 0))
        assertEquals(0f, Host.prefs().getFloat("oilDistanceCounter", -1f))
        assertEquals("0.00", text(R.id.oilDistanceCounterView))
        assertEquals("1", text(R.id.oilFilterChangeCounter))
        assertEquals(R.drawable.ic_oil_set, shadowOf(activity.findViewById<ImageView>(R.id.oilSet).drawable).createdFromResId)
    }

    @Test
    fun serviceNotDueChangesNothing() {
        Host.prefs().edit().putFloat("beltDistanceCounter", 300f).apply()
        launch()
        shadowOf(activity).clickMenuItem(R.id.belt_btn)
        // Belts at 300 are below the threshold, so only a toast is shown and neither the count nor
        // the distance changes.
        assertEquals("Service no needed", ShadowToast.getTextOfLatestToast())
        assertEquals(0, Host.prefs().getInt("beltChangeCounter", 0))
        assertEquals(300f, Host.prefs().getFloat("beltDistanceCounter", 0f))
    }

    @Test
    fun gasolineCounterResetStaysAtZero() {
        store(100f)
        launch()
        // Clicking the fuel bar resets only the fuel counter; the odometer stays at 100.00.
        activity.findViewById<View>(R.id.fuelBarLayout).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        Host.tick(2)
        assertEquals(0f, Host.prefs().getFloat("gasolineTemporaryCounter", -1f))
        assertEquals("0.00", text(R.id.gasFuelText))
        assertEquals("100.00", text(R.id.fullDistance))
    }

    @Test
    fun fullResetZeroesEveryDistanceAndCounter() {
        // Every distance starts at 3000 and one change count at 4, and the reset must bring all of
        // them to zero.
        store(3000f)
        Host.prefs().edit().putInt("airChangeCounter", 4).apply()
        launch()
        shadowOf(activity).clickMenuItem(R.id.reSetBtn)
        answer(DialogInterface.BUTTON_POSITIVE)
        Host.tick(2)
        distanceKeys.forEach { assertEquals(it, 0f, Host.prefs().getFloat(it, -1f)) }
        assertEquals(0, Host.prefs().getInt("airChangeCounter", -1))
        assertEquals("0.00", text(R.id.oilDistanceCounterView))
        assertEquals("0", text(R.id.airChangeCounter))
    }

    @Test
    fun menuOpensSetupMapAndObdScreens() {
        launch()
        // Each menu item must start its own screen class.
        mapOf(R.id.settings_btn to SetupActivity::class, R.id.map_btn to MapsActivity::class, R.id.obd_btn to ObdActivity::class)
            .forEach { (item, screen) ->
                shadowOf(activity).clickMenuItem(item)
                assertEquals(screen.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            }
    }
}
