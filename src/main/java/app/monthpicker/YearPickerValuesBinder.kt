/*
 * Loads a list of labels into the fragment's endPicker. The old labels are cleared and value is
 * reset before the range changes, so old labels never meet the new bounds.
 */
package app.monthpicker

import tech.prirelix.global.feature.transactions.picker.MonthPickerDialogFragment

class YearPickerValuesBinder(
    private val fragment: MonthPickerDialogFragment,
) : Function1<List<String>, Unit> {
    override fun invoke(list: List<String>) {
        with(fragment.binding!!.endPicker) {
            this.displayedValues = null
            this.value = 0
            this.maxValue = list.size - 1
            this.displayedValues = list.toTypedArray()
            this.minValue = 0
        }
    }
}
