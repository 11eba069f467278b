/*
 * Function object that, when invoked, launches the PDF picker through the dialog's document
 * picker.
 */
package app.documents.picker

import tech.prirelix.global.feature.user.documents.document.DocumentPickerDialog

class DocumentPickerOpenListener(private val dialog: DocumentPickerDialog) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        dialog.documentPicker.launchPdfPicker()
    }
}
