// Stand-in for CardNetwork of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
package com.talrono.judokit.android.model

enum class CardNetwork {
    VISA,
    MASTERCARD,
    MAESTRO,
    AMEX,
    CHINA_UNION_PAY,
    JCB,
    DISCOVER,
    DINERS_CLUB,
    OTHER;

    companion object {
        /** The network of a Judopay card type id (1 Visa, 2 Mastercard, 3 Visa Electron, ...). */
        @JvmStatic
        fun withIdentifier(id: Int): CardNetwork = when (id) {
            1, 3, 11, 13 -> VISA
            2, 12 -> MASTERCARD
            10 -> MAESTRO
            8 -> AMEX
            7 -> CHINA_UNION_PAY
            9 -> JCB
            14 -> DISCOVER
            17 -> DINERS_CLUB
            else -> OTHER
        }
    }
}
