// Stand-in for PaymentWidgetType of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
package com.talrono.judokit.android.model

enum class PaymentWidgetType {
    CARD_PAYMENT,
    PRE_AUTH,
    REGISTER_CARD,
    CHECK_CARD,
    GOOGLE_PAY,
    PRE_AUTH_GOOGLE_PAY,
    PAY_BY_BANK_APP
}
