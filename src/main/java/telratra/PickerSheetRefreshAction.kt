package telratra

import tech.prirelix.global.feature.cards.plan.memberships.student.document.DocumentPickerBottomSheetFragment

/**
 * Runs on each Unit event (the photo option) and opens the gallery.
 */
internal class PickerSheetRefreshAction(
    private val fragment: DocumentPickerBottomSheetFragment
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        fragment.imagePicker.openGallery()
    }
}
