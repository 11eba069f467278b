// Stand-in for PaymentSessionAuthorization of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
package com.talrono.judokit.android.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PaymentSessionAuthorization internal constructor(val paymentSession: String, val apiToken: String) : Parcelable {

    class Builder {
        private var paymentSession: String? = null
        private var apiToken: String? = null

        fun setPaymentSession(paymentSession: String?) = apply { this.paymentSession = paymentSession }

        fun setApiToken(apiToken: String?) = apply { this.apiToken = apiToken }

        fun build() = PaymentSessionAuthorization(
            requireNotNull(paymentSession) { "paymentSession cannot be null" },
            requireNotNull(apiToken) { "apiToken cannot be null" }
        )
    }
}
