package tech.prirelix.global.carshare

import android.view.View
import android.widget.EditText
import app.lifecycle.MainApplication
import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ride2.OrderStatus
import ride2.Rate
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.user.Address
import tech.prirelix.global.presentation.ui.widget.SliderView
import user.Coordinates

/**
 * A customer with a booked car (terms accepted and the car ordered through the app's car-share
 * repository) opens the ride screen from home's dashboard, slides to start and to end the ride,
 * then taps the "rate your ride" push and sends four stars with a comment; the stand-in takes it.
 */
@RunWith(AppTestRunner::class)
class CarRideTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun ridesAndRatesTheCar() {
        ReturningUser.create(backend)
        runBlocking {
            MainApplication.component.provideDispatchers().resetOrders()
            MainApplication.component.provideDispatchers().placeOrder("WC-001", Address("221B Baker Street", null, "London", Country("GB"), "NW1 6XE", "place-gb-2", Coordinates(51.5238, -0.1586)))
        }
        val activity = CarShare.dashboard()
        activity.findViewById<View>(R.id.errorCl).performClick()   // the dashboard's ride tile
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.driverFragment, AppHost.currentDestination(activity)!!.id)
        CarShare.slide(activity, R.id.startSlider)
        assertTrue(activity.findViewById<SliderView>(R.id.endSlider).isShown)
        CarShare.slide(activity, R.id.endSlider)
        val cars = MainApplication.component.provideDispatchers()
        assertEquals(OrderStatus.ENDED, runBlocking { cars.getOrderTotal().first().status })

        CarShare.tapPush(activity, "WITTY_CAR", "RATE_YOUR_RIDE")
        assertEquals(AppHost.describeDestination(activity), R.id.rateFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<View>(R.id.skipConfirmationCheckBox9).performClick()   // the fourth star
        activity.findViewById<EditText>(R.id.commentEt).setText("Clean car")
        activity.findViewById<View>(R.id.primaryBtn).performClick()
        AppHost.settle(activity)
        assertNotEquals(AppHost.describeDestination(activity), R.id.rateFragment, AppHost.currentDestination(activity)?.id)
        // The stand-in keeps the rating: the ride can't be rated twice.
        assertTrue(runCatching { runBlocking { cars.updateRecipient(Rate(5, null)) } }.isFailure)
    }
}
