/*
 * Hosts the OBD readings layout: onCreate inflates the generated binding and makes its root the
 * content view, keeping the binding for later access to the views.
 */
package com.lanvetra.odometer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanvetra.odometer.databinding.ActivityObdBinding

/**
 * OBD screen: speed, RPM, airflow and fault readings.
 */
class ObdActivity : AppCompatActivity() {
    private lateinit var binding: ActivityObdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityObdBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
