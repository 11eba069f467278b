// Stand-in for Currency of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
package com.talrono.judokit.android.model

enum class Currency {
    EUR,
    GBP,
    USD
}
