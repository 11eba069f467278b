package feature.topup.cvv

import app.icons.getCardIcon
import state.ContentState

internal suspend fun CvvViewModel.collectPayment(paymentId: String) {
    val cardFlow = cardFlow
    // Shows loading until the first payment emission switches to content.
    cardFlow.value = ContentState.LOADING
    paymentRepository.observePayment(paymentId).launchFlow(configProvider, cardFlow).collect {
        savedCard.value = it
        subtitle.value = "**** ${it.last4}"
        val card = it.cardProviderType
        val resource = getCardIcon(card)
        if (cardIconResFlow.value != resource) cardIconResFlow.value = resource
        val cvcLength = card.cvcLength
        if (titleResFlow.value != cvcLength) titleResFlow.value = card.cvcLength
        // Expiry as MMYY: month 3, year 2027 gives "0327".
        cvvCodeFlow.value = "%02d%s".format(it.expiredMonth, it.expiredYear.toString().takeLast(2))
        cardFlow.value = ContentState.CONTENT
    }
}
