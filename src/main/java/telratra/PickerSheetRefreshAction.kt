package telratra

import tech.prirelix.global.feature.cards.plan.memberships.student.document.DocumentPickerBottomSheetFragment

/**
 * Runs on each Unit event and refreshes the sheet's document picker.
 */
internal class PickerSheetRefreshAction(
    private val fragment: DocumentPickerBottomSheetFragment
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        fragment.documentPicker.refresh()
    }
}
