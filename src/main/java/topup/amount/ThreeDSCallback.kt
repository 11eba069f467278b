/*
 * Receives the 3-D Secure outcome from the Judo card verification UI and hands it to the view
 * model's handleJudoResult. Success and failure take the same path, so handleJudoResult alone
 * decides what the result means. Both pass the request together with the amount and the card,
 * which come from the second and third slots of onResult.
 */
package topup.amount

import judo.payment.CardVerification
import judo.payment.DebitCard
import com.talrono.judokit.android.model.JudoPaymentResult
import com.talrono.judokit.android.ui.cardverification.ThreeDSOneCompletionCallback
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.feature.topUp.amount.AmountFragment

internal class ThreeDSCallback(
    private val fragment: AmountFragment,
    private val request: CardVerification,
    private val onResult: Triple<CardVerification, Amount, DebitCard>
) : ThreeDSOneCompletionCallback {
    override fun onFailure(judoPaymentResult: JudoPaymentResult) {
        fragment
            .viewModel
            .handleJudoResult(
                judoPaymentResult,
                request,
                onResult.second,
                onResult.third
            )
    }

    override fun onSuccess(judoPaymentResult: JudoPaymentResult) {
        fragment
            .viewModel
            .handleJudoResult(
                judoPaymentResult,
                request,
                onResult.second,
                onResult.third
            )
    }
}
