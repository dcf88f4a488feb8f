/*
 * Keeps service distances and the full odometer distance as floats in the private "distance"
 * SharedPreferences file. The user edits these through seven input fields. Each set button
 * validates its field with isValueANumber and writes one key. The update button instead adds one
 * increment to all seven keys and records that increment and a timestamp. Fields show stored
 * values with two decimals via backField, clear when focused and refill from storage when focus
 * leaves, so an edit that was never saved is discarded. Another button copies the newest DBHelper
 * row into six fields without storing it.
 */
package com.lanvetra.odometer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lanvetra.odometer.databinding.ActivityFillingBinding
import com.lanvetra.odometer.service.DBHelper
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class FillingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFillingBinding
    /**
     * Produces zero-padded hour:minute, then day-month-year. It is used only for the
     * lastUpdateTime string saved by the update button.
     */
    private val formatter = DateTimeFormatter.ofPattern("HH:mm, dd-MM-yyyy")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFillingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Every read and write in this activity goes through this one file. The single editor is
        // shared by all listeners, and each put is followed by apply, which commits in the
        // background.
        val sharedPreferences = getSharedPreferences("distance", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        binding.oilSetBtn.setOnClickListener {
            val x = binding.oilInput.text.toString()
            // isValueANumber accepts the empty string, so the inner isNotEmpty check is what
            // rejects a blank field. Both failures show the same toast. A leading minus passes, so
            // "-5" is stored as -5.0.
            if (isValueANumber(x)) {
                if (x.isNotEmpty()) {
                    editor.putFloat("oilDistanceCounter", x.toFloat()).apply()
                    view(x, "Last Motor Oil service")
                } else wrongNumber()
            } else wrongNumber()
        }
        binding.airSetBtn.setOnClickListener {
            val x = binding.airInput.text.toString()
            if (isValueANumber(x)) {
                if (x.isNotEmpty()) {
                    editor.putFloat("airDistanceCounter", x.toFloat()).apply()
                    view(x, "Last Air Filter service")
                } else wrongNumber()
            } else wrongNumber()
        }
        binding.gearSetBtn.setOnClickListener {
            val x = binding.gearInput.text.toString()
            if (isValueANumber(x)) {
                if (x.isNotEmpty()) {
                    editor.putFloat("gearDistanceCounter", x.toFloat()).apply()
                    view(x, "Last Gear Oil service")
                } else wrongNumber()
            } else wrongNumber()
        }
        binding.plugSetBtn.setOnClickListener {
            val x = binding.plugInput.text.toString()
            if (isValueANumber(x)) {
                if (x.isNotEmpty()) {
                    editor.putFloat("plugDistanceCounter", x.toFloat()).apply()
                    view(x, "Last Spark Plug changes")
                } else wrongNumber()
            } else wrongNumber()
        }
        binding.beltSetBtn.setOnClickListener {
            val x = binding.beltInput.text.toString()
            if (isValueANumber(x)) {
                if (x.isNotEmpty()) {
                    editor.putFloat("beltDistanceCounter", x.toFloat()).apply()
                    view(x, "Last Belts changes")
                } else wrongNumber()
            } else wrongNumber()
        }
        binding.breaksSetBtn.setOnClickListener {
            val x = binding.breaksInput.text.toString()
            if (isValueANumber(x)) {
                if (x.isNotEmpty()) {
                    editor.putFloat("breakDistanceCounter", x.toFloat()).apply()
                    view(x, "Last Breaks Pad changes")
                } else wrongNumber()
            } else wrongNumber()
        }
        // Overwrites fullDistance with the typed value, whereas the update button below adds to
        // it.
        binding.setupInBtn.setOnClickListener {
            val x = binding.setupInput.text.toString()
            if (isValueANumber(x)) {
                if (x.isNotEmpty()) {
                    editor.putFloat("fullDistance", x.toFloat()).apply()
                    view(x, "Full Distance is")
                } else wrongNumber()
            } else wrongNumber()
        }
        binding.updateDistanceBtn.setOnClickListener {
            val x = binding.updateValueInput.text.toString()
            if (isValueANumber(x)) {
                if (x.isNotEmpty()) {
                    // Each key is read, defaulting to 0 when absent, and the increment is added to
                    // it. For example, fullDistance 1000, oilDistanceCounter 250 and input 50 give
                    // 1050 and 300. The other counters grow by the same 50.
                    editor.putFloat(
                        "fullDistance",
                        sharedPreferences.getFloat("fullDistance", 0F) + x.toFloat()
                    ).apply()
                    editor.putFloat(
                        "oilDistanceCounter",
                        sharedPreferences.getFloat("oilDistanceCounter", 0F) + x.toFloat()
                    ).apply()
                    editor.putFloat(
                        "airDistanceCounter",
                        sharedPreferences.getFloat("airDistanceCounter", 0F) + x.toFloat()
                    ).apply()
                    editor.putFloat(
                        "gearDistanceCounter",
                        sharedPreferences.getFloat("gearDistanceCounter", 0F) + x.toFloat()
                    ).apply()
                    editor.putFloat(
                        "plugDistanceCounter",
                        sharedPreferences.getFloat("plugDistanceCounter", 0F) + x.toFloat()
                    ).apply()
                    editor.putFloat(
                        "beltDistanceCounter",
                        sharedPreferences.getFloat("beltDistanceCounter", 0F) + x.toFloat()
                    ).apply()
                    editor.putFloat(
                        "breakDistanceCounter",
                        sharedPreferences.getFloat("breakDistanceCounter", 0F) + x.toFloat()
                    ).apply()
                    // The timestamp and the raw increment are stored after all counters are
                    // written. They are kept as separate keys, lastUpdateTime as formatted text
                    // and lastUpdatedValue as a float.
                    val dateString = LocalDateTime.now().format(formatter)
                    editor.putFloat("lastUpdatedValue", x.toFloat()).apply()
                    editor.putString("lastUpdateTime", dateString).apply()
                    view(x, "Distances hase be changed successful")
                } else wrongNumber()
            } else wrongNumber()
        }
        // Fills the fields from storage once at start. The focus listeners below then keep each
        // field tied to its own key.
        viewAllDataInDB(sharedPreferences)
        // On focus the field is emptied for fresh typing. On blur it is rewritten from the stored
        // key, so typed text survives only if its set button was pressed first.
        binding.oilInput.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    clearField(binding.oilInput)
                } else backField(binding.oilInput, sharedPreferences, "oilDistanceCounter")
            }
        binding.airInput.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    clearField(binding.airInput)
                } else backField(binding.airInput, sharedPreferences, "airDistanceCounter")
            }
        binding.gearInput.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    clearField(binding.gearInput)
                } else backField(binding.gearInput, sharedPreferences, "gearDistanceCounter")
            }
        binding.plugInput.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    clearField(binding.plugInput)
                } else backField(binding.plugInput, sharedPreferences, "plugDistanceCounter")
            }
        binding.beltInput.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    clearField(binding.beltInput)
                } else backField(binding.beltInput, sharedPreferences, "beltDistanceCounter")
            }
        binding.breaksInput.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    clearField(binding.breaksInput)
                } else backField(binding.breaksInput, sharedPreferences, "breakDistanceCounter")
            }
        binding.setupInput.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    clearField(binding.setupInput)
                } else backField(binding.setupInput, sharedPreferences, "fullDistance")
            }
        binding.chooseFileButton.setOnClickListener {
            fillDataFromBD()
        }
    }

    // Accepts an optionally signed decimal that can also be parsed as a float
    private fun isValueANumber(x: String): Boolean {
        // The regex allows an optional minus, digits, at most one dot and more digits, all
        // optional. So "12.5" and "" match and "1.2.3" does not. Strings such as "." or "-" match
        // the regex but fail toFloatOrNull and are rejected.
        val regex = "^-?\\d*\\.?\\d*\$".toRegex()
        return regex.matches(x) && (x.isEmpty() || x.toFloatOrNull() != null)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.secondmenu, menu)
        // The shared menu resource is reused, with the setup and odometer-text items hidden here.
        menu.findItem(R.id.setup_btn).isVisible = false
        menu.findItem(R.id.text_odo).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.back_btn) {
            // Starts MainActivity with a plain intent and does not call finish, so this activity
            // remains on the back stack.
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Short aliases for the Toast durations passed to showToast: short for save and error
         * messages, long for the help texts.
         */
        private const val SHORT = Toast.LENGTH_SHORT
        private const val LONG = Toast.LENGTH_LONG
    }

    /**
     * Reads all seven values from SharedPreferences, not from DBHelper, using the same key for
     * each field as the focus listeners.
     */
    private fun viewAllDataInDB(sharedPreferences: SharedPreferences) {
        backField(binding.oilInput, sharedPreferences, "oilDistanceCounter")
        backField(binding.airInput, sharedPreferences, "airDistanceCounter")
        backField(binding.gearInput, sharedPreferences, "gearDistanceCounter")
        backField(binding.plugInput, sharedPreferences, "plugDistanceCounter")
        backField(binding.beltInput, sharedPreferences, "beltDistanceCounter")
        backField(binding.breaksInput, sharedPreferences, "breakDistanceCounter")
        backField(binding.setupInput, sharedPreferences, "fullDistance")
    }

    private fun clearField(xInput: EditText?) {
        // The !! throws if a null field is passed. All callers pass non-null binding views.
        xInput!!.text.clear()
    }

    @SuppressLint("DefaultLocale")
    private fun backField(xInput: EditText?, sharedPreferences: SharedPreferences?, key: String) {
        // Formats with the default locale to two decimals, and a missing key shows as 0.00. For
        // example, a stored 1234.5 becomes "1234.50".
        val x: String =
            String.format("%.2f", sharedPreferences?.getFloat(key, 0F))
        xInput!!.setText(x)
    }


    /**
     * Builds the success toast, for example "Saved 120 distance for Last Motor Oil service".
     */
    private fun view(x: String, name: String) {
        showToast("Saved $x distance for $name", SHORT)
    }

    /**
     * Shared by every listener for both a non-numeric and an empty entry.
     */
    private fun wrongNumber() {
        showToast("You need change distance first!", SHORT)
    }

    @SuppressLint("NonConstantResourceId")
    fun information(v: View) {
        when (v.id) {
            R.id.imageView -> {
                showToast("Current Distance after last service for motor oil, if unknown set 0", LONG)
            }

            R.id.imageView2 -> {
                showToast("Current Distance after last service for air filter, if unknown set 0", LONG)
            }

            R.id.imageView3 -> {
                showToast("Current distance after last spark plug changes, if unknown set 0", LONG)
            }

            R.id.imageView4 -> {
                showToast("Current distance after last service for Gear Oil, if unknown set 0", LONG)
            }

            R.id.imageView5 -> {
                showToast("Current distance after last Belt change service, if unknown set 0", LONG)
            }

            R.id.breaksSet -> {
                showToast("Current distance after last change service, if unknown set 0", LONG)
            }

            R.id.imageView6 -> {
                showToast("Write Current ODO full distance", LONG)
            }

            R.id.imageView7 -> {
                showToast("Write number meters for add to current distance", LONG)
            }
        }
    }

    // Fills the fields from the newest backup row; an empty table leaves them as they are.
    private fun fillDataFromBD() {
        // Picks the row with the highest id as the newest. Only the six service fields are filled;
        // setupInput keeps its value, and nothing is stored until the matching set button is
        // pressed. Focusing one of these fields afterwards clears it, and blurring it restores the
        // stored value.
        val db = DBHelper(this)
        db.getDistancesData().maxByOrNull { it.id }?.let {
            binding.oilInput.setText("%.2f".format(it.oil))
            binding.airInput.setText("%.2f".format(it.airFilter))
            binding.gearInput.setText("%.2f".format(it.gearOil))
            binding.plugInput.setText("%.2f".format(it.plug))
            binding.beltInput.setText("%.2f".format(it.belt))
            binding.breaksInput.setText("%.2f".format(it.breaksFront))
        }
    }

    private fun showToast(s: String, t: Int) {
        // Every message in this activity goes through here, using this activity as the Toast
        // context.
        Toast.makeText(this, s, t).show()
    }
}
