package tech.prirelix.global.carshare

import android.widget.EditText
import app.lifecycle.MainApplication
import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ride2.OrderStatus
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A signed-in customer opens car share from home's dashboard, sees the cities, accepts the terms,
 * scans the QR code of an available car (the scanner's result handed back as the camera screen
 * would), picks a destination from the address search and slides to book: the car is ordered.
 */
@RunWith(AppTestRunner::class)
@Config(shadows = [StreetGeocoder::class])
class CarBookingTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun booksTheScannedCar() {
        ReturningUser.create(backend)
        val activity = CarShare.dashboard()
        CarShare.scanCar(activity, "WC-002")
        assertEquals(AppHost.describeDestination(activity), R.id.destinationAddressSearchFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<EditText>(R.id.searchInput).setText("Baker")
        AppHost.settle(activity)
        CarShare.clickText(activity, "221B Baker Street")
        assertEquals(AppHost.describeDestination(activity), R.id.carBookingFragment, AppHost.currentDestination(activity)!!.id)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains("Estate"))

        CarShare.slide(activity, R.id.startSlider)
        val order = runBlocking { MainApplication.component.provideDispatchers().getOrderTotal().first() }
        assertEquals(OrderStatus.ORDERED, order.status)
        assertEquals("WC-002", order.carId)
    }
}
