package tormero.rate

import ride2.Rate

suspend fun RateViewModel.submitRating() {
    val rate = Rate(
        rating = rating.d().toInt(),
        comment = comment.d()
    )
    // submitEvent fires only after updateRecipient returns without throwing.
    repository.updateRecipient(rate)
    submitEvent.m(Unit)
}
