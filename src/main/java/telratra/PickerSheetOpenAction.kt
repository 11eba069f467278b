package telratra

import tech.prirelix.global.feature.cards.plan.memberships.student.document.DocumentPickerBottomSheetFragment

/**
 * Runs on each Unit event (the camera option) and opens the camera once the permission is granted.
 */
internal class PickerSheetOpenAction(
    private val fragment: DocumentPickerBottomSheetFragment
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        fragment.imagePicker.checkCameraPermission { fragment.imagePicker.openCamera() }
    }
}
