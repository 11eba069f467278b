// Stand-in for ThreeDSOneCompletionCallback of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
package com.talrono.judokit.android.ui.cardverification

import com.talrono.judokit.android.model.JudoPaymentResult

interface ThreeDSOneCompletionCallback {
    fun onSuccess(judoPaymentResult: JudoPaymentResult)
    fun onFailure(judoPaymentResult: JudoPaymentResult)
}
