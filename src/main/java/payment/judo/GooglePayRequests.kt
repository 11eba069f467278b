/*
 * Builds Google Pay request JSON. A shared base object carries API version 2.0, a card payment
 * method lists the allowed networks and auth methods and requires a full billing address, and
 * paymentDataRequest joins them.
 */
package payment.judo

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GooglePayRequests {
    val baseRequest = JSONObject().apply {
        put("apiVersion",2)
        put("apiVersionMinor",0)
    }
    /**
     * The constant lists are copied into JSONArray form once, when the object is initialised.
     */
    val allowedCardNetworks = JSONArray(PaymentConstants.allowedCardNetworks)
    val allowedAuthMethods = JSONArray(PaymentConstants.allowedAuthMethods)

    fun cardPaymentMethod(): JSONObject {
        return JSONObject().apply {
            val parameters = JSONObject().apply {
                put("allowedAuthMethods", allowedAuthMethods)
                put("allowedCardNetworks", allowedCardNetworks)
                put("billingAddressRequired", true)
                put(
                    "billingAddressParameters",
                    JSONObject().apply {
                        put("format", "FULL")
                    }
                )
            }
            put("type", "CARD")
            put("parameters", parameters)
        }
    }

    fun paymentDataRequest(): JSONObject? {
        return try {
            val paymentMethods = JSONArray().put(cardPaymentMethod())
            // This writes into the shared baseRequest itself, so repeated calls overwrite the same
            // key and return the same instance.
            baseRequest.put("allowedPaymentMethods", paymentMethods)
            baseRequest
        } catch (e: JSONException) {
            // A JSONException yields null instead of a partially built request.
            null
        }
    }
}
