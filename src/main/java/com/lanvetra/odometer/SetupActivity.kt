/*
 * Lets the user set, per part, the distance at which that part is due for service, and stores each
 * value as a float in the private "distance" preferences file. Typed values are saved by that
 * part's button after validation, and one button writes a fixed set of defaults. Each field shows
 * its stored value with two decimals, clears when focused, and reloads the stored value when focus
 * leaves. While the activity is started it binds to OdometerService, and a main-thread handler
 * loop copies the service's distance into a menu item every second.
 */
package com.lanvetra.odometer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lanvetra.odometer.databinding.ActivitySetupBinding
import com.lanvetra.odometer.service.OdometerService

class SetupActivity : AppCompatActivity() {
    companion object {
        private const val SHORT = Toast.LENGTH_SHORT
        private const val LONG = Toast.LENGTH_LONG
    }

    /**
     * Assigned in onCreate before any listener or backField call reads the input views.
     */
    private lateinit var viewBinding: ActivitySetupBinding
    /**
     * Set only in onCreateOptionsMenu; reading it earlier throws, which is why the refresh loop
     * starts there.
     */
    private lateinit var optionsMenu: Menu
    /**
     * Stays null until onServiceConnected runs, so the refresh loop shows 0.00 until then.
     */
    private var odometer: OdometerService? = null
    private var connected: Boolean = false
    /**
     * Bound to the main looper so the runnable may change the menu title, which has to happen on
     * the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The cast holds only while OdometerService's onBind returns an OdometerBinder; any
            // other binder throws ClassCastException here.
            val binder = iBinder as OdometerService.OdometerBinder
            odometer = binder.giveOdometer()
            connected = true
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            connected = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySetupBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        val sharedPreferences = getSharedPreferences("distance", Context.MODE_PRIVATE)
        // A single editor is shared by every button below; each apply() writes whatever has been
        // put on it up to that point.
        val editor = sharedPreferences.edit()
        viewBinding.oilSetBtn.setOnClickListener {
            val distance = viewBinding.oilInput.text.toString()
            // Input passes only if it is non-empty, fits optional minus, digits, optional dot,
            // digits, and parses as a float. "12.5" is saved as 12.5, "-3" is saved as -3.0, and
            // "." matches the pattern but toFloatOrNull returns null, so it is rejected.
            if (distance.matches("^-?\\d*\\.?\\d*$".toRegex()) && distance.isNotEmpty() && distance.toFloatOrNull() != null) {
                editor.putFloat("oilServiceDistance", distance.toFloat()).apply()
                view(distance, "Motor Oil")
            } else {
                wrongNumber()
            }
        }
        viewBinding.airSetBtn.setOnClickListener {
            val distance = viewBinding.airInput.text.toString()
            if (distance.matches("^-?\\d*\\.?\\d*$".toRegex()) && distance.isNotEmpty() && distance.toFloatOrNull() != null) {
                editor.putFloat("airServiceDistance", distance.toFloat()).apply()
                view(distance, "Air Filter")
            } else {
                wrongNumber()
            }
        }
        viewBinding.gearSetBtn.setOnClickListener {
            val distance = viewBinding.gearInput.text.toString()
            if (distance.matches("^-?\\d*\\.?\\d*$".toRegex()) && distance.isNotEmpty() && distance.toFloatOrNull() != null) {
                editor.putFloat("gearServiceDistance", distance.toFloat()).apply()
                view(distance, "Gear Oil")
            } else {
                wrongNumber()
            }
        }
        viewBinding.plugSetBtn.setOnClickListener {
            val distance = viewBinding.plugInput.text.toString()
            if (distance.matches("^-?\\d*\\.?\\d*$".toRegex()) && distance.isNotEmpty() && distance.toFloatOrNull() != null) {
                editor.putFloat("plugServiceDistance", distance.toFloat()).apply()
                view(distance, "Spark Plug")
            } else {
                wrongNumber()
            }
        }
        viewBinding.beltSetBtn.setOnClickListener {
            val distance = viewBinding.beltInput.text.toString()
            if (distance.matches("^-?\\d*\\.?\\d*$".toRegex()) && distance.isNotEmpty() && distance.toFloatOrNull() != null) {
                editor.putFloat("beltServiceDistance", distance.toFloat()).apply()
                view(distance, "Gear Belt")
            } else {
                wrongNumber()
            }
        }
        viewBinding.breaksSetBtn.setOnClickListener {
            val distance = viewBinding.breaksInput.text.toString()
            if (distance.matches("^-?\\d*\\.?\\d*$".toRegex()) && distance.isNotEmpty() && distance.toFloatOrNull() != null) {
                editor.putFloat("breakServiceDistance", distance.toFloat()).apply()
                view(distance, "Break Pads")
            } else {
                wrongNumber()
            }
        }
        // Puts all six defaults and commits them with one apply(), then reloads every field so the
        // screen shows what was written.
        viewBinding.defBtn.setOnClickListener {
            editor.putFloat("oilServiceDistance", 2500F)
            editor.putFloat("airServiceDistance", 7000F)
            editor.putFloat("gearServiceDistance", 15000F)
            editor.putFloat("plugServiceDistance", 25000F)
            editor.putFloat("beltServiceDistance", 25000F)
            editor.putFloat("breakServiceDistance", 15000F)
            editor.apply()
            view("Default", "All")
            viewAllDataInDB(sharedPreferences)
        }

        // Fills the fields from storage. Where a key was never written, the fallback passed to
        // backField is shown instead.
        viewAllDataInDB(sharedPreferences)

        // Focusing a field clears it so the user types a fresh number. Leaving it rewrites the
        // field from storage, so text typed without pressing the set button is replaced by the
        // stored value.
        viewBinding.oilInput.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                clearField(viewBinding.oilInput)
            } else {
                backField(viewBinding.oilInput, sharedPreferences, "oilServiceDistance", 2501F)
            }
        }
        viewBinding.airInput.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                clearField(viewBinding.airInput)
            } else {
                backField(viewBinding.airInput, sharedPreferences, "airServiceDistance", 7001F)
            }
        }
        viewBinding.gearInput.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                clearField(viewBinding.gearInput)
            } else {
                backField(viewBinding.gearInput, sharedPreferences, "gearServiceDistance", 15001F)
            }
        }
        viewBinding.plugInput.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                clearField(viewBinding.plugInput)
            } else {
                backField(viewBinding.plugInput, sharedPreferences, "plugServiceDistance", 25001F)
            }
        }
        viewBinding.beltInput.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                clearField(viewBinding.beltInput)
            } else {
                backField(viewBinding.beltInput, sharedPreferences, "beltServiceDistance", 25001F)
            }
        }
        viewBinding.breaksInput.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                clearField(viewBinding.breaksInput)
            } else {
                backField(viewBinding.breaksInput, sharedPreferences, "breakServiceDistance", 25001F)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.secondmenu, menu)
        optionsMenu = menu
        // Started here rather than in onCreate because the runnable reads optionsMenu, which is
        // only assigned once the menu exists.
        startRoll()
        return true
    }

    override fun onStart() {
        super.onStart()
        val intent = Intent(this, OdometerService::class.java)
        // Keeps bindService's return value, so the flag is already true before the connection
        // callback fires.
        connected = bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        // unbindService is called only while bindService's result or onServiceConnected has set
        // the flag, and the flag is reset so a second onStop does not unbind again.
        if(connected) {
            unbindService(connection)
            connected = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the self-reposting refresh runnable. Without this it would keep running every
        // second after the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    // Refreshes the odometer reading in the menu once per second. A new menu replaces the old loop.
    private fun startRoll() {
        handler.removeCallbacksAndMessages(null)
        handler.post(object : Runnable {
            override fun run() {
                val distance = odometer?.getDistance() ?: 0.0F
                val item = optionsMenu.findItem(R.id.text_odo)
                item.title = String.format("%.2f", distance)
                handler.postDelayed(this, 1000)
            }
        })
    }

    /**
     * Returns true for the two navigation items after starting the target activity; other ids go
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.back_btn -> {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                true
            }

            R.id.setup_btn -> {
                val intent = Intent(this, FillingActivity::class.java)
                startActivity(intent)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Refreshes all six service-distance fields and the read-only full-distance field from the
     * given preferences.
     */
    private fun viewAllDataInDB (sharedPreferences: SharedPreferences?) {
        backField(viewBinding.oilInput, sharedPreferences, "oilServiceDistance", 2501F)
        backField(viewBinding.airInput, sharedPreferences, "airServiceDistance", 7001F)
        backField(viewBinding.gearInput, sharedPreferences, "gearServiceDistance", 15001F)
        backField(viewBinding.plugInput, sharedPreferences, "plugServiceDistance", 25001F)
        backField(viewBinding.beltInput, sharedPreferences, "beltServiceDistance", 25001F)
        backField(viewBinding.breaksInput, sharedPreferences, "breakServiceDistance", 25001F)
        // "fullDistance" falls back to 0.0, shown as "0.00"; this class reads that key but never
        // writes it.
        val full = "%.2f".format(sharedPreferences?.getFloat("fullDistance",0.0F))
        viewBinding.setupInput.setText(full)
    }

    /**
     * Throws NullPointerException if given null; every caller passes a bound view.
     */
    private fun clearField(xInput: EditText?) {
        xInput!!.text.clear()
    }

    /**
     * Reads the float under key, falling back to default, and shows it with two decimals. For
     * example, 2500F becomes "2500.00" and a missing oil key shows "2501.00".
     */
    private fun backField(xInput: EditText?, sharedPreferences: SharedPreferences?,
                          key: String, default: Float) {
        val text = "%.2f".format(sharedPreferences?.getFloat(key, default))
        xInput!!.setText(text)
    }

    /**
     * Builds the confirmation toast, for example "Saved 12.5 distance for Motor Oil", or "Saved
     * Default distance for All" after the defaults button.
     */
    private fun view(x: String, name: String) {
        showToast("Saved $x distance for $name", SHORT)
    }

    /**
     * Shown for any input that fails the check in a set-button listener; nothing is written in
     * that case.
     */
    private fun wrongNumber() {
        showToast("You need change distance first!", SHORT)
    }

    /**
     * Takes the tapped view and picks an explanatory long toast by its id. An id not listed here
     * shows nothing.
     */
    fun information(v: View) {
        when (v.id) {
            R.id.imageView -> {
                showToast("Motor oil change distance trigger", LONG)
            }
            R.id.imageView2 -> {
                showToast("Air Filter change distance trigger", LONG)
            }
            R.id.imageView3 -> {
                showToast("Spark Plugs change distance trigger", LONG)
            }
            R.id.imageView4 -> {
                showToast("Gear Oil distance change trigger", LONG)
            }
            R.id.imageView5 -> {
                showToast("Belts change distance trigger", LONG)
            }
            R.id.breaksSet -> {
                showToast("Break Pads distance trigger", LONG)
            }
            R.id.imageView6 -> {
                showToast("Current ODO distance", LONG)
            }
        }
    }

    /**
     * Every message in this class goes through this method, with either the SHORT or LONG duration
     * from the companion object.
     */
    private fun showToast(mes:String, duration: Int) {
        Toast.makeText(this, mes, duration).show()
    }
}
