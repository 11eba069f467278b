/*
 * Function object that, when invoked, opens the camera through the dialog's image picker.
 */
package app.documents.picker

import tech.prirelix.global.feature.user.documents.document.DocumentPickerDialog

class DocumentPickerCloseListener(private val dialog: DocumentPickerDialog) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        dialog.imagePicker.openCamera()
    }
}
