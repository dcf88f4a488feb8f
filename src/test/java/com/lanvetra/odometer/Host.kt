package com.lanvetra.odometer

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.lanvetra.odometer.service.OdometerService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What Android, the user and the device do around the app in the tests and the start. */
object Host {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun prefs() = app.getSharedPreferences("distance", Context.MODE_PRIVATE)

    /** The user grants the location permissions. */
    fun grantLocation() = shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)

    /** Android creates OdometerService and hands its binder to bindService; GPS is on. */
    fun startService(): OdometerService {
        OdometerService.distance = 0f
        OdometerService.speed = 0f
        OdometerService.lastPosition = null
        MainActivity.distanceToSave = 0f
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val service = Robolectric.buildService(OdometerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, OdometerService::class.java), service.onBind(Intent())
        )
        return service
    }

    /** A second later, the device reports a GPS fix. */
    fun fix(latitude: Double, longitude: Double, speed: Float = 0f): Location {
        tick()
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            this.speed = speed
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            accuracy = 1f
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        shadowOf(Looper.getMainLooper()).idle()
        return location
    }

    /** The options menu that AppCompat's action bar shows. */
    fun menu(activity: AppCompatActivity): Menu = activity.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).menu

    /** Lets the screens' one-second tickers run. */
    fun tick(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}
