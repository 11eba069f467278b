package app.denyreason

/** The submit click of the deny-reason sheet: saves the three reasons read at click time. */
class GoNextContinuation(
    val viewModel: DenyReasonBottomSheetViewModel,
    val reason1: Boolean,
    val reason2: Boolean,
    val reason3: Boolean
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.goNext(reason1, reason2, reason3)
    }

}
