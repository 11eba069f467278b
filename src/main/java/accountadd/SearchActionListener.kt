package accountadd

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.binding7.AbstractSearchBinding

/**
 * The keyboard's search action filters the currencies by the typed text. Other actions are left
 * to the field.
 */
class SearchActionListener(private val binding: AbstractSearchBinding) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        binding.viewModel?.searchQuery?.value = view.text?.toString().orEmpty()
        return true
    }
}
