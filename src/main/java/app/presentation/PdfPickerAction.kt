/*
 * Wraps launchPdfPicker on the given PdfPicker as a no-argument function.
 */
package app.presentation

internal class PdfPickerAction(
    private val picker: PdfPicker
) : () -> Unit {
    override fun invoke() {
        picker.launchPdfPicker()
    }
}
