/*
 * Loads a saved payment by id, marking cardDetails as loading until a non-null payment arrives,
 * then fills in the card's subtitle, icon, title and code.
 */
package feature.topup.cvv

import app.icons.getCardIcon
import kotlinx.coroutines.flow.filterNotNull
import state.ContentState

internal suspend fun CvvViewModel.collectPayment(paymentId: String) {
    val cardFlow = cardDetails
    cardFlow.value = ContentState.LOADING
    paymentRepository.getPaymentById(paymentId).filterNotNull().catchByViewModel(configProvider, cardFlow).collect {
        savedCard.value = it
        subtitle.value = "**** ${it.last4}"
        val card = it.cardProviderType
        val resource = card.getCardIcon()
        if (cardIconRes.value != resource) cardIconRes.value = resource
        val cvcLength = card.cvcLength
        if (titleRes.value != cvcLength) titleRes.value = card.cvcLength
        // Zero-padded month followed by the last two digits of the year, e.g. month 3 and year
        // 2027 give 0327.
        cvvCode.value = "%02d%s".format(it.expiredMonth, it.expiredYear.toString().takeLast(2))
        cardFlow.value = ContentState.CONTENT
    }
}
