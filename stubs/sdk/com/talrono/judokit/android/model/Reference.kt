// Stand-in for Reference of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
package com.talrono.judokit.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Reference internal constructor(val consumerReference: String, val paymentReference: String) : Parcelable {

    class Builder {
        private var consumerReference: String? = null
        private var paymentReference: String? = null

        fun setConsumerReference(reference: String?) = apply { consumerReference = reference }

        fun setPaymentReference(reference: String?) = apply { paymentReference = reference }

        fun build() = Reference(
            requireNotNull(consumerReference) { "consumerReference cannot be null" },
            requireNotNull(paymentReference) { "paymentReference cannot be null" }
        )
    }
}
