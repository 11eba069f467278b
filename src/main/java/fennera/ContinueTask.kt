package fennera

import fennera.bottomsheet.FenneRaBottomSheetViewModel

/** The continue click of the review bottom sheet: moves on to the next stage. */
class ContinueTask(val viewModel: FenneRaBottomSheetViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.goNext()
    }

}
