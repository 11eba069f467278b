/*
 * Feeds each edit of the search field into the quiz list view model. The two callbacks that fire
 * before and during a change do nothing.
 */
package education.quiz.list

import android.text.Editable
import android.text.TextWatcher
import tech.prirelix.global.feature.education.quiz.list.QuizListFragment

class SearchTextWatcher(private val fragment: QuizListFragment) : TextWatcher {
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        //empty
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        //empty
    }

    override fun afterTextChanged(editable: Editable?) {
        // searchQuery is set first so onSearchQueryChanged sees the new text. A null editable
        // turns into the string "null" through the nullable toString.
        fragment.viewModel.searchQuery = editable.toString()
        fragment.viewModel.onSearchQueryChanged()
    }

}
