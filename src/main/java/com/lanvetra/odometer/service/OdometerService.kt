/*
 * Runs as a bound service that listens for GPS fixes and adds the distance between consecutive
 * fixes to a running total in metres, also keeping the latest reported speed. The totals live in
 * the companion object, so every instance shares them and they outlast one service's lifetime
 * within the process. Clients bind, call giveOdometer on the binder, then read getDistance and
 * getSpeed or call setDistanceReset.
 */
package com.lanvetra.odometer.service

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.IBinder

import androidx.core.content.ContextCompat

class OdometerService : Service() {
    private val binder = OdometerBinder()
    private var manager: LocationManager? = null
    private var listener: LocationListener? = null

    companion object{
        var distance = 0f
        var speed = 0f
        var lastPosition: Location? = null
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // On the first fix lastPosition is set to that fix, so distanceTo measures zero
                // and nothing is added; each later fix adds its distance from the previous one.
                if (lastPosition == null) {
                    lastPosition = location
                }
                distance += location.distanceTo(lastPosition!!)
                lastPosition = location
                speed = location.speed
            }

            override fun onProviderDisabled(provider: String) {}
            override fun onProviderEnabled(provider: String) {}
        }
        manager = getSystemService(LOCATION_SERVICE) as LocationManager
        when {
            ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED -> {
                // Fixes arrive at most once per 1000 ms and only after 1 m of movement. Without
                // the permission no updates are requested and distance stays unchanged.
                manager?.requestLocationUpdates (LocationManager.GPS_PROVIDER, 1000L, 1f, listener!!)
            }
        }
    }

    override fun onDestroy() {
        if (manager != null && listener != null) {
            manager!!.removeUpdates(listener!!)
            manager = null
            listener = null
        }
    }

    inner class OdometerBinder : Binder(){
        fun giveOdometer(): OdometerService = this@OdometerService
    }

    // Distance is accumulated in metres and returned in kilometres
    fun getDistance(): Float {
        // For example, 2500 m gives 2.5.
        return distance / 1e3f
    }

    fun getSpeed(): Float {
        return speed
    }

    fun setDistanceReset(){
        distance = 0f
    }
}
