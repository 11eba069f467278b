package monthpicker

import android.widget.NumberPicker
import tech.prirelix.global.feature.transactions.picker.MonthPickerDialogFragment

/** Passes the month picker's new position on to the view model as the month index. */
class StartPickerChangedListener(
    private val fragment: MonthPickerDialogFragment,
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        fragment.viewModel.monthIndex.value = newVal
    }
}
