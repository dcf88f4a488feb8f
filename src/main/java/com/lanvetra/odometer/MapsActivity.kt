/*
 * Hosts the map layout: onCreate inflates the generated binding before setContentView, and the
 * binding field keeps the inflated views for the rest of the activity's life.
 */
package com.lanvetra.odometer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanvetra.odometer.databinding.ActivityMapsBinding

/**
 * Map screen. Its layout is the SupportMapFragment's container.
 */
class MapsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMapsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating through layoutInflater ties the views to this activity's theme and context.
        binding = ActivityMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
