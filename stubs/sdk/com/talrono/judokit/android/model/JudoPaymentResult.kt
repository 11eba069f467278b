// Stand-in for JudoPaymentResult of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
package com.talrono.judokit.android.model

sealed class JudoPaymentResult {
    class Success(val result: JudoResult) : JudoPaymentResult()
    class Error(val error: JudoError) : JudoPaymentResult()
    class UserCancelled(val error: JudoError = JudoError.userCancelled()) : JudoPaymentResult()
}
