/*
 * Main odometer dashboard: it binds to OdometerService, polls its trip distance and speed once a
 * second, and shows them added to per-part distance baselines kept in the "distance"
 * SharedPreferences file. Saving a trip, either from the live service distance or from a typed
 * value, adds the amount to every stored counter, stamps the time and writes a PDF summary before
 * recreating the activity. The need*Service flags are set by comparing stored counters with
 * configured intervals, and both the ticker and the menu read them. startApplication must finish
 * before the ticker's first run, because the ticker uses the lateinit views it assigns.
 */
package com.lanvetra.odometer

import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.lanvetra.odometer.databinding.ActivityMainBinding
import com.lanvetra.odometer.service.OdometerService
import com.itextpdf.text.Document
import com.itextpdf.text.Font
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.floor

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding


    /**
     * In-memory copies of the stored counters, refreshed only by getFullDistance; the ticker adds
     * the live trip to each one for display.
     */
    private var savedFullDistance = 0.00F
    private var savedOilDistance = 0.00F
    private var savedAirDistance = 0.00F
    private var savedPlugDistance = 0.00F
    private var savedGearDistance = 0.00F
    private var savedBeltDistance = 0.00F
    private var savedBreakDistance = 0.00F
    private var savedGasolineDistance = 0.00F
    /**
     * These views are assigned in startApplication, so any code that touches them before it runs
     * fails with an uninitialized-property error.
     */
    private lateinit var oilDistanceView: TextView
    private lateinit var airDistanceView: TextView
    private lateinit var plugDistanceView: TextView
    private lateinit var gearDistanceView: TextView
    private lateinit var beltDistanceView: TextView
    private lateinit var breakDistanceView: TextView
    private lateinit var gasolineView: TextView


    private lateinit var oilChangesView: TextView
    private lateinit var oilFilterChangesView: TextView
    private lateinit var airChangesView: TextView
    private lateinit var plugChangesView: TextView
    private lateinit var beltChangesView: TextView
    private lateinit var gearChangesView: TextView
    private lateinit var breakChangesView: TextView

    /**
     * A flag is true while that part's stored counter is above its service interval;
     * getDistanceBetweenService recomputes all six flags.
     */
    private var needOilService = false
    private var needAirService = false
    private var needPlugService = false
    private var needGearService = false
    private var needBeltService = false
    private var needBreakService = false

    /**
     * First set from bindService's return value in onStart, then updated by the connection
     * callbacks; onStop unbinds only while it is true.
     */
    private var connected = false
    private var odometer: OdometerService? = null
    /**
     * Runs on the main looper, so the ticker can touch views directly; onDestroy clears every
     * callback posted here.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 24-hour time followed by day-month-year; used for the stored last-update stamp and for the
     * PDF.
     */
    private val formatter = DateTimeFormatter.ofPattern("HH:mm, dd-MM-yyyy")

    companion object {
        // Holds the last trip distance read by the ticker, shared through the companion so it
        // outlives a single activity instance; onStop persists it when it is positive.
        var distanceToSave = 0.00F

        // Used as the permission request code that onRequestPermissionsResult matches.
        const val ALL_PERMISSION_GRANTED = 0
    }

    /**
     * odometer is set once the service connection completes. Until then the ticker treats distance
     * and speed as 0.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The cast fails with ClassCastException if the service returns any other binder type.
            val binder = iBinder as OdometerService.OdometerBinder
            odometer = binder.giveOdometer()
            connected = true
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            // odometer keeps its last reference here, so the ticker can still call it after a
            // disconnect.
            connected = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the two location permissions decide whether the dialog appears, but the request
        // asks for the whole list.
        if (checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
            checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.RECORD_AUDIO,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.INTERNET,
                    android.Manifest.permission.BLUETOOTH
                ), ALL_PERMISSION_GRANTED
            )
        } else {
            // With location already granted there is no permission callback, so the UI setup runs
            // here instead.
            startApplication()
        }

        binding.fuelBarLayout.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("ARE YOU SURE?")
            // Confirming clears only the fuel counter; the part and full-distance counters are
            // untouched.
            builder.setPositiveButton("OK") { dialog, which ->
                gasolineView.text = "0"
                val shr = getSharedPreferences("distance", MODE_PRIVATE)
                shr.edit()
                    .putFloat("gasolineTemporaryCounter", 0f)
                    .apply()
                // Reloading sets savedGasolineDistance to 0, so the next tick shows only the
                // unsaved live trip on the fuel view.
                getFullDistance(shr)
                Toast.makeText(this, "Gasoline ODO updated", LENGTH_SHORT).show()
            }
            builder.setNegativeButton("CANCEL") { dialog, which ->

            }
            builder.show()
        }

        binding.updateDistanceBtnMain.setOnClickListener {
            val result = binding.updateValueInput.text.toString()
            // A typed value goes to saveDistance as updatedVal with dNow 0, so it is added to
            // every counter without touching the service trip. Typing "0" adds 0, because the zero
            // falls back to the floored dNow, which is also 0.
            if (isValueANumber(result) && result.isNotEmpty()) {
                saveDistance(0f, result.toFloat())
            } else {
                Toast.makeText(
                    this,
                    "You need change distance first!", LENGTH_SHORT
                ).show()
            }
            // The input is cleared whether or not the value was accepted.
            binding.updateValueInput.clearFocus()
            binding.updateValueInput.setText("")
        }
    }

    override fun onStart() {
        super.onStart()
        val intent = Intent(this, OdometerService::class.java)

        // BIND_AUTO_CREATE starts the service if it is not running. The OdometerService reference
        // itself arrives later in onServiceConnected.
        connected = bindService(intent, connection, BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen with an unsaved positive trip commits it the same way the save dialog
        // does, then zeroes the service's trip so it is not counted twice.
        if (distanceToSave > 0.00F) {
            saveDistance(distanceToSave, 0f)
            eraseDistance()
        }
        if (connected) {
            unbindService(connection)
            connected = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending post, which stops the once-a-second ticker started by
        // changeDistance.
        handler.removeCallbacksAndMessages(null)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.firstmenu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opened up front because the part-service items and the reset dialog all read or write
        // it.
        val shr = getSharedPreferences("distance", MODE_PRIVATE)
        when (item.itemId) {
            R.id.settings_btn -> {
                val sIntent = Intent(this, SetupActivity::class.java)
                startActivity(sIntent)
                return true
            }
            R.id.air_btn -> {
                // A part can be marked serviced only while it is flagged as due; otherwise only a
                // toast is shown.
                if (needAirService) {
                    menuItemSelectedActions(shr, "air")
                    // Restores the normal icon that getDistanceBetweenService swapped for an alarm
                    // icon.
                    binding.airSet.setImageResource(R.drawable.ic_air_set)
                } else Toast.makeText(this, "Service no needed", LENGTH_SHORT).show()

                return true
            }
            R.id.oil_btn -> {
                if (needOilService) {
                    menuItemSelectedActions(shr, "oil")
                    binding.oilSet.setImageResource(R.drawable.ic_oil_set)

                } else Toast.makeText(this, "Service no needed", LENGTH_SHORT).show()

                return true
            }
            R.id.plug_btn -> {
                if (needPlugService) {
                    menuItemSelectedActions(shr, "plug")
                    binding.sparkPlugSet.setImageResource(R.drawable.ic_plug_set)
                } else Toast.makeText(this, "Service no needed", LENGTH_SHORT).show()

                return true
            }
            R.id.gear_btn -> {
                if (needGearService) {
                    menuItemSelectedActions(shr, "gear")
                    binding.gearOilSet.setImageResource(R.drawable.ic_gear_set)

                } else Toast.makeText(this, "Service no needed", LENGTH_SHORT).show()

                return true
            }
            R.id.belt_btn -> {
                if (needBeltService) {
                    menuItemSelectedActions(shr, "belt")
                    binding.beltSet.setImageResource(R.drawable.ic_belt_set)

                } else Toast.makeText(this, "Service no needed", LENGTH_SHORT).show()

                return true
            }
            R.id.breaks_btn -> {
                if (needBreakService) {
                    menuItemSelectedActions(shr, "break")
                    binding.breaksSet.setImageResource(R.drawable.ic_break_pads)
                } else Toast.makeText(this, "Service no needed", LENGTH_SHORT).show()

                return true
            }
            R.id.map_btn -> {
                val sIntent = Intent(this, MapsActivity::class.java)
                startActivity(sIntent)
                return true
            }
            R.id.obd_btn -> {
                val sIntent = Intent(this, ObdActivity::class.java)
                startActivity(sIntent)
                return true
            }

            // Full reset: eraseFile zeroes the counters, eraseDistance zeroes the service trip,
            // and the three loaders redraw the screen from the cleared preferences.
            R.id.reSetBtn -> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("ARE YOU SURE?")
                builder.setPositiveButton("OK") { dialog, which ->
                    eraseFile()
                    eraseDistance()
                    getFullDistance(shr)
                    getAllChangedPartsCounters(shr)
                    // Called last so the need flags are recomputed from the zeroed counters.
                    getDistanceBetweenService(shr)
                    Toast.makeText(this, "ODOMETER Fully Reset", LENGTH_SHORT).show()
                }
                builder.setNegativeButton("CANCEL") { dialog, which ->

                }
                builder.show()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * startApplication runs for this request code whatever the user answered; the entries in
     * grantResults are not checked.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code starts the UI; other codes are ignored.
        if (requestCode == ALL_PERMISSION_GRANTED) {
            startApplication()
        }
    }

    /**
     * The pattern allows an optional leading minus, so a negative entry is added as is and lowers
     * every counter. It also matches "", "-" and ".": toFloatOrNull rejects those here, and the
     * caller checks isNotEmpty as well.
     */
    private fun isValueANumber(n: String): Boolean {
        val regex = "^-?\\d*\\.?\\d*$"
        // Both checks must pass: for example "12.5" passes, while "1e3" parses as a float but
        // fails the pattern.
        return n.matches(regex.toRegex()) && n.toFloatOrNull() != null
    }


    /**
     * Binds the lateinit views, starts the ticker and loads stored values. The ticker's first run
     * is posted, not run inline, so it executes after this method returns and the views are ready.
     */
    private fun startApplication() {
        oilDistanceView = binding.oilDistanceCounterView
        airDistanceView = binding.airDistanceCounterView
        plugDistanceView = binding.plugDistanceCounterView
        gearDistanceView = binding.gearOilDistanceCounterView
        beltDistanceView = binding.beltDistanceCounterView
        breakDistanceView = binding.breakDistanceCounterView
        oilChangesView = binding.oilChangeCounter
        oilFilterChangesView = binding.oilFilterChangeCounter
        airChangesView = binding.airChangeCounter
        plugChangesView = binding.plugChangeCounter
        gearChangesView = binding.gearOilChangeCounter
        beltChangesView = binding.beltChangeCounter
        breakChangesView = binding.breakChangeCounter
        gasolineView = binding.gasFuelText

        // Started before the loaders, but its first tick only runs once the main thread is free,
        // after all three loaders below.
        changeDistance()
        val shr = getSharedPreferences("distance", MODE_PRIVATE)
        // Shows change counts and raw stored distances; getFullDistance then sets the baselines,
        // and getDistanceBetweenService overwrites due parts with "Service!" text.
        getAllChangedPartsCounters(shr)

        getFullDistance(shr)
        getDistanceBetweenService(shr)

        // The save dialog commits the trip read by the ticker, redraws from preferences, and then
        // zeroes the service trip.
        binding.saveDistance.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            // The title shows distanceToSave at the moment of the click; later ticks do not change
            // it.
            builder.setTitle("Distance = $distanceToSave")
            builder.setPositiveButton("OK") { dialog, which ->
                saveDistance(distanceToSave, 0f)

                getFullDistance(shr)
                getDistanceBetweenService(shr)
                getAllChangedPartsCounters(shr)
                eraseDistance()
                Toast.makeText(this, "Save complete", LENGTH_SHORT)
                    .show()
            }
            // This zeroes only the companion copy; the next tick sets it again from the service,
            // which keeps its trip.
            builder.setNegativeButton("CANCEL") { _, _ ->
                distanceToSave = 0.00F
            }
            builder.show()
        }
    }

    /**
     * Marks one part as serviced: it adds one to that part's change count and zeroes its distance
     * counter, then reloads everything. An unknown type changes nothing but still triggers the
     * reload.
     */
    private fun menuItemSelectedActions(shr: SharedPreferences, typeOfSettings: String) {
        when (typeOfSettings) {
            "air" -> {
                // A missing key counts as 0, so the first change stores 1.
                val counter = shr.getInt("airChangeCounter", 0) + 1
                shr.edit()
                    .putInt("airChangeCounter", counter)
                    .putFloat("airDistanceCounter", 0f)
                    .apply()
                airChangesView.text = counter.toString()
            }
            "oil" -> {
                // The filter question is asynchronous: the oil change is recorded below right
                // away, and the filter count rises only if YES is pressed later.
                val builder = AlertDialog.Builder(this).apply {
                    setTitle("Filter Was Changed?")
                    setPositiveButton("YES") { dialog, which ->
                        val counter = shr.getInt("oilFilterChangeCounter", 0) + 1
                        shr.edit()
                            .putInt("oilFilterChangeCounter", counter)
                            .apply()
                        // Refreshes the counters so the new filter count appears after the dialog
                        // closes.
                        getAllChangedPartsCounters(shr)
                        Log.e("TTT", counter.toString())
                    }
                    setNegativeButton("NO") { dialog, which ->

                    }
                    show()
                }

                // The oil count always goes up, whatever the filter answer turns out to be.
                val counter = shr.getInt("oilChangeCounter", 0) + 1
                shr.edit()
                    .putInt("oilChangeCounter", counter)
                    .putFloat("oilDistanceCounter", 0f)
                    .apply()
                oilChangesView.text = counter.toString()
            }
            "belt" -> {
                val counter = shr.getInt("beltChangeCounter", 0) + 1
                shr.edit()
                    .putInt("beltChangeCounter", counter)
                    .putFloat("beltDistanceCounter", 0f)
                    .apply()
                beltChangesView.text = counter.toString()

            }
            "gear" -> {
                val counter = shr.getInt("gearOilChangeCounter", 0) + 1
                shr.edit()
                    .putInt("gearOilChangeCounter", counter)
                    .putFloat("gearDistanceCounter", 0f)
                    .apply()
                gearChangesView.text = counter.toString()

            }
            "plug" -> {
                val counter = shr.getInt("plugChangeCounter", 0) + 1
                shr.edit()
                    .putInt("plugChangeCounter", counter)
                    .putFloat("plugDistanceCounter", 0f)
                    .apply()
                plugChangesView.text = counter.toString()

            }
            "break" -> {
                val counter = shr.getInt("breakChangeCounter", 0) + 1
                shr.edit()
                    .putInt("breakChangeCounter", counter)
                    .putFloat("breakDistanceCounter", 0f)
                    .apply()
                breakChangesView.text = counter.toString()

            }
        }
        // With the part's counter back at 0, reloading its baseline and rechecking the interval
        // clears its need flag, unless the interval is below 0.
        getFullDistance(shr)
        getAllChangedPartsCounters(shr)
        getDistanceBetweenService(shr)

    }

    /**
     * Starts a main-thread loop that re-posts itself every 1000 ms until onDestroy removes it. Each
     * tick reads the service's distance and speed; both count as 0 while the service is not bound.
     */
    private fun changeDistance() {

        // Shared by all ticks through the closure, so it flips each second: black on one tick, red
        // on the next.
        var blinkTik = true
        handler.post(object : Runnable {
            override fun run() {
                // 0 while unbound, which keeps the displays at their stored baselines.
                val d = odometer?.getDistance() ?: 0f
                // Counters that need service blink between black and red every second
                if (needOilService || needAirService || needPlugService || needGearService || needBeltService || needBreakService) {
                    // Only due parts have their colour changed; views that are not due keep their
                    // current colour.
                    if (blinkTik) {
                        if (needOilService) oilDistanceView.setTextColor(Color.BLACK)
                        if (needAirService) airDistanceView.setTextColor(Color.BLACK)
                        if (needPlugService) plugDistanceView.setTextColor(Color.BLACK)
                        if (needGearService) gearDistanceView.setTextColor(Color.BLACK)
                        if (needBeltService) beltDistanceView.setTextColor(Color.BLACK)
                        if (needBreakService) breakDistanceView.setTextColor(Color.BLACK)
                        blinkTik = false
                    } else {
                        if (needOilService) oilDistanceView.setTextColor(Color.RED)
                        if (needAirService) airDistanceView.setTextColor(Color.RED)
                        if (needPlugService) plugDistanceView.setTextColor(Color.RED)
                        if (needGearService) gearDistanceView.setTextColor(Color.RED)
                        if (needBeltService) beltDistanceView.setTextColor(Color.RED)
                        if (needBreakService) breakDistanceView.setTextColor(Color.RED)
                        blinkTik = true
                    }
                }
                // Every tick overwrites the companion value, so onStop and the save dialog see at
                // most a one-second-old distance.
                distanceToSave = d
                val speed = odometer?.getSpeed() ?: 0f
                changeViewOnActivities(d, speed)
                // Re-posting the same Runnable keeps the loop going until onDestroy removes its
                // callbacks.
                handler.postDelayed(this, 1000)
            }
        })
    }

    /**
     * Each counter shows its stored baseline plus the unsaved live trip. For example,
     * savedOilDistance 1200.50 plus a live 3.25 shows 1203.75. The baselines only change when
     * getFullDistance reloads them. A part that is due keeps its "Service!" mark.
     */
    private fun changeViewOnActivities(distanceNow: Float, speedNow: Float) {
        binding.dailyDistance.text = "%.2f".format(distanceNow)
        // The second field shows the current speed from the service, formatted to two decimals.
        binding.myTravelTime.text = "%.2f".format(speedNow)

        // The lifetime total also shows the unsaved trip on top of the stored fullDistance.
        binding.fullDistance.text = "%.2f".format(distanceNow + savedFullDistance)

        oilDistanceView.text = (if (needOilService) "Service! " else "") + "%.2f".format(distanceNow + savedOilDistance)

        airDistanceView.text = (if (needAirService) "Service! " else "") + "%.2f".format(distanceNow + savedAirDistance)

        plugDistanceView.text = (if (needPlugService) "Service! " else "") + "%.2f".format(distanceNow + savedPlugDistance)

        gearDistanceView.text = (if (needGearService) "Service! " else "") + "%.2f".format(distanceNow + savedGearDistance)

        beltDistanceView.text = (if (needBeltService) "Service! " else "") + "%.2f".format(distanceNow + savedBeltDistance)

        breakDistanceView.text = (if (needBreakService) "Service! " else "") + "%.2f".format(distanceNow + savedBreakDistance)

        // Fuel shows the live trip on top of the stored gasoline counter, without any service
        // marker.
        gasolineView.text = "%.2f".format(distanceNow + savedGasolineDistance)
    }


    /**
     * Shows the stored change counts and the part distances without the live trip; on the next
     * tick the ticker overwrites the distance views with baseline plus trip.
     */
    private fun getAllChangedPartsCounters(shr: SharedPreferences?) {

        oilChangesView.text = shr?.getInt("oilChangeCounter", 0).toString()
        oilFilterChangesView.text = shr?.getInt("oilFilterChangeCounter", 0).toString()
        airChangesView.text = shr?.getInt("airChangeCounter", 0).toString()
        plugChangesView.text = shr?.getInt("plugChangeCounter", 0).toString()
        gearChangesView.text = shr?.getInt("gearOilChangeCounter", 0).toString()
        beltChangesView.text = shr?.getInt("beltChangeCounter", 0).toString()
        breakChangesView.text = shr?.getInt("breakChangeCounter", 0).toString()

        oilDistanceView.text = "%.2f".format((shr?.getFloat("oilDistanceCounter", 0.00F)))
        airDistanceView.text = "%.2f".format((shr?.getFloat("airDistanceCounter", 0.00F)))
        plugDistanceView.text = "%.2f".format((shr?.getFloat("plugDistanceCounter", 0.00F)))
        gearDistanceView.text = "%.2f".format((shr?.getFloat("gearDistanceCounter", 0.00F)))
        beltDistanceView.text = "%.2f".format((shr?.getFloat("beltDistanceCounter", 0.00F)))
        breakDistanceView.text = "%.2f".format((shr?.getFloat("breakDistanceCounter", 0.00F)))
    }

    /**
     * Reads each part's service interval, with the defaults shown here when none is stored, and
     * shows it. It then flags a part as due when its stored counter is strictly above the
     * interval: for example, an oil counter of 2501.5 against the default 2501 is due, while
     * exactly 2501 is not. Due parts get smaller "Service!" text and an alarm icon.
     */
    private fun getDistanceBetweenService(shr: SharedPreferences?) {

        // The !! throws NullPointerException if a null preferences object is passed.
        val oil = shr!!.getFloat("oilServiceDistance", 2501.00F)
        val air = shr.getFloat("airServiceDistance", 7000.00F)
        val gear = shr.getFloat("gearServiceDistance", 15000.00F)
        val plug = shr.getFloat("plugServiceDistance", 25000.00F)
        val belt = shr.getFloat("beltServiceDistance", 25000.00F)
        val breaks = shr.getFloat("breakServiceDistance", 25000.00F)

        binding.oilServiceDistance.text = oil.toString()
        binding.airServiceDistance.text = air.toString()
        binding.plugServiceDistance.text = plug.toString()
        binding.gearServiceDistance.text = gear.toString()
        binding.beltServiceDistance.text = belt.toString()
        binding.breakServiceDistance.text = breaks.toString()

        // Only saved distance counts here; an unsaved live trip does not trigger the alarm until
        // it is saved.
        if (shr.getFloat("oilDistanceCounter", 0.00F) > oil) {
            needOilService = true
            oilDistanceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            val dChange = "%.2f".format((shr.getFloat("oilDistanceCounter", 0.00F)))
            oilDistanceView.text = "Service! $dChange"
            binding.oilSet.setImageResource(R.drawable.ic_oil_alarm)
        } else {
            // Clearing the flag stops the ticker's "Service!" prefix and blinking for this part.
            needOilService = false
        }
        if (shr.getFloat("airDistanceCounter", 0.00F) > air) {
            needAirService = true
            airDistanceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            val dChange = "%.2f".format((shr.getFloat("airDistanceCounter", 0.00F)))
            airDistanceView.text = "Service! $dChange"
            binding.airSet.setImageResource(R.drawable.ic_air_alarm)
        } else {
            needAirService = false
        }
        if (shr.getFloat("plugDistanceCounter", 0.00F) > plug) {
            needPlugService = true
            plugDistanceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            val dChange = "%.2f".format((shr.getFloat("plugDistanceCounter", 0.00F)))
            plugDistanceView.text = "Service! $dChange"
            binding.sparkPlugSet.setImageResource(R.drawable.ic_plug_alarm)
        } else {
            needPlugService = false
        }
        if (shr.getFloat("gearDistanceCounter", 0.00F) > gear) {
            needGearService = true
            gearDistanceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            val dChange = "%.2f".format((shr.getFloat("gearDistanceCounter", 0.00F)))
            gearDistanceView.text = "Service! $dChange"
            binding.gearOilSet.setImageResource(R.drawable.ic_gear_alarm)
        } else {
            needGearService = false
        }
        if (shr.getFloat("beltDistanceCounter", 0.00F) > belt) {
            needBeltService = true
            beltDistanceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            val dChange = "%.2f".format((shr.getFloat("beltDistanceCounter", 0.00F)))
            beltDistanceView.text = "Service! $dChange"
            binding.beltSet.setImageResource(R.drawable.ic_belt_alarm)
        } else {
            needBeltService = false
        }
        if (shr.getFloat("breakDistanceCounter", 0.00F) > breaks) {
            needBreakService = true
            breakDistanceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            val dChange = "%.2f".format((shr.getFloat("breakDistanceCounter", 0.00F)))
            breakDistanceView.text = "Service! $dChange"
            binding.breaksSet.setImageResource(R.drawable.ic_break_pads_alarm)
        } else {
            needBreakService = false
        }
    }

    // get FILE AND CHANGE VIEW COMPONENTS
    private fun getFullDistance(shr: SharedPreferences) {

        // These reads become the baselines that changeViewOnActivities adds the live trip to; they
        // change only when this method runs again.
        savedFullDistance = shr.getFloat("fullDistance", 0f)
        binding.fullDistance.text = "%.2f".format(savedFullDistance)

        savedOilDistance = shr.getFloat("oilDistanceCounter", 0f)
        oilDistanceView.text = "%.2f".format(savedOilDistance)

        savedAirDistance = shr.getFloat("airDistanceCounter", 0f)
        airDistanceView.text = "%.2f".format(savedAirDistance)

        savedPlugDistance = shr.getFloat("plugDistanceCounter", 0f)
        plugDistanceView.text = "%.2f".format(savedPlugDistance)

        savedGearDistance = shr.getFloat("gearDistanceCounter", 0f)
        gearDistanceView.text = "%.2f".format(savedGearDistance)

        savedBeltDistance = shr.getFloat("beltDistanceCounter", 0f)
        beltDistanceView.text = "%.2f".format(savedBeltDistance)

        savedBreakDistance = shr.getFloat("breakDistanceCounter", 0f)
        breakDistanceView.text = "%.2f".format(savedBreakDistance)

        savedGasolineDistance = shr.getFloat("gasolineTemporaryCounter", 0f)
        gasolineView.text = "%.2f".format(savedGasolineDistance)


        // The save button label shows the last saved time and amount through the mainSaveBtn
        // format string.
        val lastDistance = shr.getFloat("lastUpdatedValue", 0f)
        val lastUpdated = shr.getString("lastUpdateTime", "LOL")
        binding.saveDistance.text = getString(R.string.mainSaveBtn, lastUpdated, lastDistance.toString())
    }

    /**
     * Adds one amount to all eight stored counters and records when and how much. A non-zero
     * updatedVal, the typed value, takes priority. Otherwise dNow is truncated to two decimals:
     * 3.257 becomes floor(325.7)/100 = 3.25. The service trip is not reset here; callers do that
     * with eraseDistance.
     */
    private fun saveDistance(dNow: Float, updatedVal: Float) {
        var localUpdatedVal = updatedVal
        // Truncation rounds toward negative infinity, so any fraction below 0.01 is dropped and
        // never saved.
        if (localUpdatedVal == 0.00f) localUpdatedVal = floor(dNow * 100) / 100
        val shr = getSharedPreferences("distance", MODE_PRIVATE)
        val editor = shr.edit()

        // Each counter is read and then written through one editor, so all of them grow by the
        // same localUpdatedVal.
        val fullDistance = shr.getFloat("fullDistance", 0F) + localUpdatedVal
        editor.putFloat("fullDistance", fullDistance)

        val oilDistanceCounter = shr.getFloat("oilDistanceCounter", 0F) + localUpdatedVal
        editor.putFloat("oilDistanceCounter", oilDistanceCounter)

        val airDistanceCounter = shr.getFloat("airDistanceCounter", 0F) + localUpdatedVal
        editor.putFloat("airDistanceCounter", airDistanceCounter)

        val plugDistanceCounter = shr.getFloat("plugDistanceCounter", 0F) + localUpdatedVal
        editor.putFloat("plugDistanceCounter", plugDistanceCounter)

        val gearDistanceCounter = shr.getFloat("gearDistanceCounter", 0F) + localUpdatedVal
        editor.putFloat("gearDistanceCounter", gearDistanceCounter)

        val beltDistanceCounter = shr.getFloat("beltDistanceCounter", 0F) + localUpdatedVal
        editor.putFloat("beltDistanceCounter", beltDistanceCounter)

        val breakDistanceCounter = shr.getFloat("breakDistanceCounter", 0F) + localUpdatedVal
        editor.putFloat("breakDistanceCounter", breakDistanceCounter)

        val gasTemporaryDistanceCounter =
            shr.getFloat("gasolineTemporaryCounter", 0F) + localUpdatedVal
        editor.putFloat("gasolineTemporaryCounter", gasTemporaryDistanceCounter)

        // Saved along with the amount so getFullDistance can rebuild the save button label after a
        // restart.
        val currentTime = LocalDateTime.now().format(formatter)
        editor.putString("lastUpdateTime", currentTime)
        editor.putFloat("lastUpdatedValue", localUpdatedVal)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the reads and reloads that follow see the new values.
        editor.apply()

        // The change counts are not modified here; they are read only for the report.
        val counterOil = shr.getInt("oilChangeCounter", 0)
        val counterOilFilter = shr.getInt("oilFilterChangeCounter", 0)
        val counterAir = shr.getInt("airChangeCounter", 0)
        val counterPlug = shr.getInt("plugChangeCounter", 0)
        val counterGear = shr.getInt("gearOilChangeCounter", 0)
        val counterBelt = shr.getInt("beltChangeCounter", 0)
        val counterBreak = shr.getInt("breakChangeCounter", 0)

        // The report uses the totals computed above, not values read back from the preferences.
        val statistic = arrayOf(
            "Last Update = [" + currentTime + "]",
            "Last Value = [" + localUpdatedVal + "]",
            "odo=[$fullDistance]",
            "oil=[$oilDistanceCounter], counter=[$counterOil]",
            "oilFilterChangeCounter=[$counterOilFilter]",
            "air=[$airDistanceCounter], counter=[$counterAir]",
            "plug=[$plugDistanceCounter], counter=[$counterPlug]",
            "gear=[$gearDistanceCounter], counter=[$counterGear]",
            "belt=[$beltDistanceCounter], counter=[$counterBelt]",
            "breaks=[$breakDistanceCounter], counter=[$counterBreak]"
        )
        createOrUpdateFile(statistic)
        // Updates the label directly, without waiting for a reload.
        binding.saveDistance.text =
            getString(R.string.mainSaveBtn, currentTime, localUpdatedVal.toString())
    }


    /**
     * Writes each string as a large bold Helvetica paragraph followed by an empty paragraph. The
     * output goes to Documents/ODO-APP/ODO-BACKUP.pdf, overwritten when the file already exists
     * and otherwise created through MediaStore. The activity is then recreated whether or not the
     * write succeeded.
     */
    private fun createOrUpdateFile(dataArray: Array<String>) {

        // The existence check uses this direct path, while new files are created through
        // MediaStore under the same relative path.
        val folder: File =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS + "/ODO-APP").toString())
        val pdfFile: File = File(folder, "ODO-BACKUP.pdf")

        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "ODO-BACKUP")
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            // RELATIVE_PATH is only a MediaStore column from Q onward; on older versions only the
            // name and type are set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/ODO-APP")
            }
        }

        // Inserts a MediaStore entry for the report when no file is at that path yet. On Q and
        // later, RELATIVE_PATH places it in Documents/ODO-APP.
        val reportExists = pdfFile.exists()
        val uri = if (reportExists) null else contentResolver.insert(MediaStore.Files.getContentUri("external"), values)

        var fileOutputStream: OutputStream? = null
        try {
            var response: String
            if (reportExists) {
                // FileOutputStream truncates the existing file, so the new PDF fully replaces the
                // old one.
                fileOutputStream = FileOutputStream(pdfFile)
                response = "File Updated"
            } else {
                // If the insert returned no Uri, the stream stays null and the PDF writer receives
                // null.
                fileOutputStream = uri?.let { contentResolver.openOutputStream(it) }
                response = "File created and saved"
            }
            val document = Document()
            // The writer must be attached before open(), otherwise the content has nowhere to go.
            PdfWriter.getInstance(document, fileOutputStream)

            document.open()
            for (s in dataArray) {
                document.add(Paragraph(s, Font(Font.FontFamily.HELVETICA, 24f, Font.BOLD)))
                document.add(Paragraph(""))
            }
            // Closing the document finishes the PDF; the stream is then closed separately.
            document.close()
            fileOutputStream?.close()

            Toast.makeText(this, response, LENGTH_SHORT).show()
        } catch (e: Exception) {
            // runCatching prevents a second failure on close from hiding the first exception.
            runCatching { fileOutputStream?.close() }
            println(e)
            Toast.makeText(this, "Report not saved: $e", LENGTH_SHORT).show()
        }
        // Runs after success and failure alike, so onCreate and the loaders rebuild the screen
        // from the stored values.
        recreate()
    }

    private fun eraseDistance() {
        binding.dailyDistance.text = "%.2f".format(0f)
        // The service's reset call is skipped while odometer is null, so the service keeps its
        // trip in that case.
        odometer?.setDistanceReset()
        // Zeroing this stops onStop from saving the same trip again before the next tick.
        distanceToSave = 0.00F
    }

    /**
     * Zeroes the full distance, the part distances, the change counts and the fuel counter. The
     * service intervals and the last-update time and value are kept.
     */
    private fun eraseFile() {

        val shr = getSharedPreferences("distance", MODE_PRIVATE)

        shr.edit()
            .putFloat("fullDistance", 0F)
            .putFloat("oilDistanceCounter", 0f)
            .putFloat("airDistanceCounter", 0f)
            .putFloat("plugDistanceCounter", 0f)
            .putFloat("gearDistanceCounter", 0f)
            .putFloat("beltDistanceCounter", 0f)
            .putFloat("breakDistanceCounter", 0f)
            .putInt("oilChangeCounter", 0)
            .putInt("oilFilterChangeCounter", 0)
            .putInt("airChangeCounter", 0)
            .putInt("plugChangeCounter", 0)
            .putInt("gearOilChangeCounter", 0)
            .putInt("beltChangeCounter", 0)
            .putInt("breakChangeCounter", 0)
            .putFloat("gasolineTemporaryCounter", 0f)
            .apply()

    }

}
