package monthpicker

import android.widget.NumberPicker
import tech.prirelix.global.feature.transactions.picker.MonthPickerDialogFragment

/** Passes the year picker's new position on to the view model as the year index. */
class EndPickerChangedListener(
    private val fragment: MonthPickerDialogFragment,
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        fragment.viewModel.yearIndex.value = newVal
    }
}
