package telratra

import tech.prirelix.global.feature.cards.plan.memberships.student.document.DocumentPickerBottomSheetFragment

/**
 * Runs on each Unit event and closes the sheet's file selector.
 */
internal class PickerSheetCloseAction(
    private val fragment: DocumentPickerBottomSheetFragment
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        fragment.fileSelector.close()
    }
}
