package student

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle

/**
 * Hands a year picked in the year picker, with the action the picker was opened for, to the
 * handler once: both results are cleared in the saved state before the handler runs, and the
 * null that clearing leaves is ignored.
 */
class ResultObserver(
    private val handler: (String?, Int) -> Unit,
    private val savedStateHandle: SavedStateHandle
) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        if (value == null) return
        val action = savedStateHandle.get<String>("YearPickerBottomSheetFragment.result.action")
        // Cleared, not removed: remove() detaches the observed LiveData, so a second pick would be lost.
        savedStateHandle.set<Int?>("YearPickerBottomSheetFragment.result.year", null)
        savedStateHandle.set<String?>("YearPickerBottomSheetFragment.result.action", null)
        handler(action, value)
    }
}
