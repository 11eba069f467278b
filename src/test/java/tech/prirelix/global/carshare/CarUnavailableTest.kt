package tech.prirelix.global.carshare

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * The mistake case of booking: the scanned car is taken (the stand-in's van is unavailable), so
 * instead of the destination search the car-share error sheet says the car is unavailable.
 */
@RunWith(AppTestRunner::class)
class CarUnavailableTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun unavailableCarIsRefused() {
        ReturningUser.create(backend)
        val activity = CarShare.dashboard()
        CarShare.scanCar(activity, "WC-003")

        assertEquals(AppHost.describeDestination(activity), R.id.tormeRoErrorDialog, AppHost.currentDestination(activity)!!.id)
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().single()
        val message = sheet.dialog!!.findViewById<TextView>(R.id.errorMessageTv)
        assertEquals(activity.getString(R.string.tormeRo_label_carUnavailableDescription), message.text.toString())
    }
}
