// Stand-in for Amount of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
package com.talrono.judokit.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Amount internal constructor(val amount: String, val currency: Currency) : Parcelable {

    class Builder {
        private var amount: String? = null
        private var currency: Currency? = null

        fun setAmount(amount: String?) = apply { this.amount = amount }

        fun setCurrency(currency: Currency?) = apply { this.currency = currency }

        fun build(): Amount {
            val value = requireNotNull(amount) { "amount cannot be null" }
            require(value.toBigDecimalOrNull() != null) { "amount is not a number: $value" }
            return Amount(value, requireNotNull(currency) { "currency cannot be null" })
        }
    }
}
