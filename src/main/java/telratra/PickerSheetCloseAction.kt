package telratra

import tech.prirelix.global.feature.cards.plan.memberships.student.document.DocumentPickerBottomSheetFragment

/**
 * Runs on each Unit event (the file option) and opens the PDF picker.
 */
internal class PickerSheetCloseAction(
    private val fragment: DocumentPickerBottomSheetFragment
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        fragment.pdfPicker.launchPdfPicker()
    }
}
