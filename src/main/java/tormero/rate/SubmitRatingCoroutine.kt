package tormero.rate

import ride2.Rate

suspend fun RateViewModel.submitRating() {
    val rate = Rate(
        rate = rating.value!!.toInt(),
        comment = comment.value
    )
    // submitEvent fires only after updateRecipient returns without throwing.
    repository.updateRecipient(rate)
    submitEvent.setValue(Unit)
}

/** The submit click's coroutine: sends the rating through [submitRating]. */
class SubmitRatingCoroutine(val viewModel: RateViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.submitRating()
    }
}
