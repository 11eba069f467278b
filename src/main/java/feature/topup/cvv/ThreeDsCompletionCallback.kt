/*
 * Receives the 3-D Secure result for a single card verification and passes it on to the fragment's
 * view model.
 */
package feature.topup.cvv

import com.talrono.judokit.android.model.JudoPaymentResult
import com.talrono.judokit.android.ui.cardverification.ThreeDSOneCompletionCallback
import judo.payment.CardVerification
import tech.prirelix.global.feature.topUp.cvv.CvvFragment

class ThreeDsCompletionCallback(private val fragment: CvvFragment, private val verification: CardVerification) : ThreeDSOneCompletionCallback {
    /**
     * Failure and success make the same view-model call with the stored verification, so this
     * class does not tell them apart.
     */
    override fun onFailure(judoPaymentResult: JudoPaymentResult) {
        fragment.viewModel.on3dVerificationResult(judoPaymentResult, verification)
    }

    override fun onSuccess(judoPaymentResult: JudoPaymentResult) {
        fragment.viewModel.on3dVerificationResult(judoPaymentResult, verification)
    }
}
