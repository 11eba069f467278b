/*
 * Moves startPicker to the entry whose label equals s and forwards the picker's resulting value to
 * the view model's monthIndex.
 */
package app.monthpicker

import tech.prirelix.global.feature.transactions.picker.MonthPickerDialogFragment

class MonthSelectionListener(
    private val fragment: MonthPickerDialogFragment,
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        with(fragment.binding!!.startPicker) {
            // indexOfFirst yields -1 when no label matches.
            value = displayedValues.indexOfFirst { it == s }
            fragment.viewModel.monthIndex.value = value
        }
    }
}
