package student

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle

/**
 * Hands a year picked in the year picker, with the action the picker was opened for, to the
 * handler once: both results are removed from the saved state before the handler runs, and the
 * null that removal leaves is ignored.
 */
class ResultObserver(
    private val handler: (String?, Int) -> Unit,
    private val savedStateHandle: SavedStateHandle
) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        if (value == null) return
        val action = savedStateHandle.get<String>("YearPickerBottomSheetFragment.result.action")
        savedStateHandle.remove<Int>("YearPickerBottomSheetFragment.result.year")
        savedStateHandle.remove<String>("YearPickerBottomSheetFragment.result.action")
        handler(action, value)
    }
}
