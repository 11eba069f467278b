package tech.prirelix.global.carshare

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import com.google.zxing.client.android.Intents
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import runner.AppHost
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.feature.push.service.FirebaseMessagingService
import tech.prirelix.global.presentation.ui.widget.SliderView
import java.util.Locale

/** Steps of the car-share tests: from the start to home's dashboard, the terms and the QR scan, a slide. */
object CarShare {
    /** Starts the app as the returning customer, unlocks it and opens home's dashboard tab. */
    fun dashboard(): MainActivity {
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.icon).performClick()
        AppHost.settle(activity)
        return activity
    }

    /**
     * Opens car share from the dashboard's tile, sees the cities, accepts the terms and hands the
     * scanner (a camera screen started for its result) the QR link of the car with [plate].
     */
    fun scanCar(activity: MainActivity, plate: String) {
        activity.findViewById<View>(R.id.loadingCl).performClick()
        AppHost.settle(activity)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains("London"))
        activity.findViewById<View>(R.id.labeledCheckBox).performClick()
        activity.findViewById<View>(R.id.actionBtn).performClick()
        AppHost.settle(activity)
        val scan = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent().putExtra(Intents.Scan.RESULT, "https://carshare.example/cars/$plate"))
        AppHost.settle(activity)
    }

    private fun textView(v: View, text: String): View? {
        if (v.isShown && v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) textView(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the row that shows [text]. */
    fun clickText(activity: MainActivity, text: String) {
        var v: View? = textView(activity.window.decorView, text) ?: error("no '$text' in " + AppHost.visibleTexts(activity))
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        AppHost.settle(activity)
    }

    /** A push of [pushType] leading to [destination] arrives and its notification is tapped. */
    fun tapPush(activity: MainActivity, pushType: String, destination: String) {
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("pushType", pushType)
            .addData("destination", destination).addData("gcm.n.e", "1").addData("gcm.n.title", "Car share").build())
        shadowOf(Looper.getMainLooper()).idle()
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val tapped = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, tapped)
        AppHost.settle(activity)
    }

    /** Drags the slider's knob to the end and lets go. */
    fun slide(activity: MainActivity, id: Int) {
        val slider = activity.findViewById<SliderView>(id)
        val bar = slider.findViewById<SeekBar>(R.id.seekbar)
        bar.progress = bar.max
        slider.onStopTrackingTouch(bar)
        AppHost.settle(activity)
    }
}

/** The device's geocoder (no such service under Robolectric): the chosen destination's street at any point. */
@Implements(Geocoder::class)
class StreetGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOf(Address(Locale.UK).apply {
        thoroughfare = "Baker Street"; subThoroughfare = "221B"; locality = "London"; countryCode = "GB"; postalCode = "NW1 6XE"
        this.latitude = latitude; this.longitude = longitude
    })
}
