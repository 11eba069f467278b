// Stand-in for JudoResult of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
// The outcome of one transaction as the payment server answered it.
package com.talrono.judokit.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
class JudoResult(
    val receiptId: String?,
    val result: String?,
    val message: String?,
    val amount: java.math.BigDecimal?,
    val currency: String?
) : Parcelable {

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject) = JudoResult(
            json.optString("receiptId").ifEmpty { null },
            json.optString("result").ifEmpty { null },
            json.optString("message").ifEmpty { null },
            json.optString("amount").toBigDecimalOrNull(),
            json.optString("currency").ifEmpty { null }
        )
    }
}
