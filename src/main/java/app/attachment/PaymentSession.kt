package app.attachment

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Turns the server's UTC timestamps ("2024-05-01T10:15:30", any fraction or zone suffix after the
 * seconds is ignored) into epoch milliseconds, which the device then shows in its own time zone.
 */
class PaymentSession {

    fun toCurrentTimeZone(date: String): Long {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return format.parse(date)!!.time
    }
}
