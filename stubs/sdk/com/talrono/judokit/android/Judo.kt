// Stand-in for Judo, the payment configuration of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
// JudoActivity reads it from its intent.
package com.talrono.judokit.android

import android.os.Parcelable
import com.talrono.judokit.android.api.model.PaymentSessionAuthorization
import com.talrono.judokit.android.model.Amount
import com.talrono.judokit.android.model.PaymentWidgetType
import com.talrono.judokit.android.model.PrimaryAccountDetails
import com.talrono.judokit.android.model.Reference
import kotlinx.parcelize.Parcelize

@Parcelize
class Judo internal constructor(
    val judoId: String,
    val authorization: PaymentSessionAuthorization,
    val isSandboxed: Boolean,
    val amount: Amount,
    val reference: Reference,
    val paymentWidgetType: PaymentWidgetType,
    val primaryAccountDetails: PrimaryAccountDetails?
) : Parcelable {

    /**
     * Only the judo ID, authorization, sandbox flag, amount, reference and primary account details
     * can be set here. judokit's builder also takes settings such as supported card networks and
     * UI configuration, which this stub cannot hold.
     */
    class Builder(private val paymentWidgetType: PaymentWidgetType) {
        private var judoId: String? = null
        private var authorization: PaymentSessionAuthorization? = null
        private var isSandboxed: Boolean = false
        private var amount: Amount? = null
        private var reference: Reference? = null
        private var primaryAccountDetails: PrimaryAccountDetails? = null

        fun setJudoId(id: String?) = apply { judoId = id }

        fun setAuthorization(authorization: PaymentSessionAuthorization?) = apply { this.authorization = authorization }

        fun setIsSandboxed(sandboxed: Boolean?) = apply { isSandboxed = sandboxed ?: false }

        fun setAmount(amount: Amount?) = apply { this.amount = amount }

        fun setReference(reference: Reference?) = apply { this.reference = reference }

        fun setPrimaryAccountDetails(details: PrimaryAccountDetails?) = apply { primaryAccountDetails = details }

        fun build(): Judo {
            val id = requireNotNull(judoId) { "judoId cannot be null" }
            require(id.isNotBlank()) { "judoId cannot be empty" }
            return Judo(
                id,
                requireNotNull(authorization) { "authorization cannot be null" },
                isSandboxed,
                requireNotNull(amount) { "amount cannot be null" },
                requireNotNull(reference) { "reference cannot be null" },
                paymentWidgetType,
                primaryAccountDetails
            )
        }
    }

    companion object {
        const val JUDO_OPTIONS = "com.talrono.judokit.android.options"
        const val JUDO_RESULT = "com.talrono.judokit.android.result"
        const val JUDO_ERROR = "com.talrono.judokit.android.error"
        const val PAYMENT_SUCCESS = 2
        const val PAYMENT_ERROR = 3
        const val PAYMENT_CANCELLED = 4
    }
}
