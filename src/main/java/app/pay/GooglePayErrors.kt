/*
 * Turns exceptions from Google Play services calls into the app's GooglePayApiException codes and
 * returns any other exception unchanged.
 */
package app.pay

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.UnsupportedApiCallException
import tech.prirelix.global.domain.exeption.api.pay.GooglePayApiException

class GooglePayErrors  {

    fun mapException(e: Exception): Exception =
        when (e) {

            is ApiException -> {
                // Tap and Pay status codes
                when (e.statusCode) {
                    15002 -> GooglePayApiException(1)

                    // These four statuses all share code 2. Any other status gets code 3, the same
                    // code an UnsupportedApiCallException receives.
                    15005,
                    15009,
                    15021,
                    15023,
                    -> GooglePayApiException(2)

                    else -> GooglePayApiException(3)
                }
            }

            is UnsupportedApiCallException -> GooglePayApiException(3)

            else -> e
        }
}
