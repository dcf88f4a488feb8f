/*
 * Tests OdometerService's trip sum directly: GPS fixes fed through the shadow LocationManager must
 * add up to the distance between them in km, a reset must restart the sum, and without a
 * permission grant no updates are requested.
 */
package com.lanvetra.odometer

import android.location.LocationManager
import com.lanvetra.odometer.service.OdometerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OdometerServiceTest {
    @Test
    fun fixesAddUpTheMetresBetweenThem() {
        Host.grantLocation()
        val service = Host.startService()
        val a = Host.fix(52.2297, 21.0122)
        val b = Host.fix(52.2330, 21.0150, 9.5f)
        // The service reports km, so the expected value is the distanceTo result in metres divided
        // by 1000.
        assertEquals(a.distanceTo(b) / 1000f, service.getDistance(), 0.0001f)
        assertEquals(9.5f, service.getSpeed())

        // After the reset only the metres from b to c count.
        service.setDistanceReset()
        val c = Host.fix(52.2340, 21.0160)
        assertEquals(b.distanceTo(c) / 1000f, service.getDistance(), 0.0001f)
    }

    @Test
    fun withoutLocationPermissionNoUpdatesAreRequested() {
        // The location permission is not granted here, so the fixes reach no listener and the
        // distance stays 0.
        Host.startService()
        val manager = Host.app.getSystemService(LocationManager::class.java)
        assertTrue(shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty())
        Host.fix(52.2297, 21.0122)
        Host.fix(52.2330, 21.0150)
        assertEquals(0f, OdometerService.distance)
    }
}
