/*
 * Pairs each amount-screen outcome with the NavDirections built from its fields at construction,
 * so a consumer such as ShowStatusLambda navigates with navDirections alone and never checks the
 * subtype.
 */
package topup.amount

import androidx.navigation.NavDirections
import tech.prirelix.global.domain.entity.money.StatusDialogResult

sealed class AmountEvent(
        val navDirections: NavDirections
) {
    /**
     * The four strings go to the CVV destination in this same order.
     */
    data class CardDetails(
            val accountId: String,
            val cardId: String,
            val amount: String,
            val currency: String
    ) : AmountEvent(
            ToDebitCardCvvDirections(
                    accountId,
                    cardId,
                    amount,
                    currency
            )
    )

    data class TopUpStatus(
            val result: StatusDialogResult
    ) : AmountEvent(
            ToStatusDirections(result)
    )
}
