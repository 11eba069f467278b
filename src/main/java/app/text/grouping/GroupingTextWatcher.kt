/*
 * Adds a group size and the inserted separator, passing that separator to the base watcher.
 */
package app.text.grouping

import android.text.TextWatcher
import android.widget.EditText

abstract class GroupingTextWatcher(
    val separator2: Char,
    val groupSize: Int,
    editText: EditText,
    watchers: List<TextWatcher>
) : SeparatorTextWatcher(separator2, editText, watchers)
