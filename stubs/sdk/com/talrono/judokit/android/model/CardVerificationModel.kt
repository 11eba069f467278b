// Stand-in for CardVerificationModel of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
// The 3-D Secure 1 values of one receipt.
package com.talrono.judokit.android.model

class CardVerificationModel internal constructor(
    val receiptId: String,
    val md: String,
    val paReq: String,
    val acsUrl: String
) {

    class Builder {
        private var receiptId: String? = null
        private var md: String? = null
        private var paReq: String? = null
        private var acsUrl: String? = null

        fun setReceiptId(receiptId: String?) = apply { this.receiptId = receiptId }

        fun setMd(md: String?) = apply { this.md = md }

        fun setPaReq(paReq: String?) = apply { this.paReq = paReq }

        fun setAcsUrl(acsUrl: String?) = apply { this.acsUrl = acsUrl }

        fun build() = CardVerificationModel(
            requireNotNull(receiptId) { "receiptId cannot be null" },
            requireNotNull(md) { "md cannot be null" },
            requireNotNull(paReq) { "paReq cannot be null" },
            requireNotNull(acsUrl) { "acsUrl cannot be null" }
        )
    }
}
