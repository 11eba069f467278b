package app.text.grouping

import android.text.TextWatcher
import android.widget.EditText

/**
 * Watcher automatically separating chunks of input string in groups of 2 digits, using `/` as separator
 */
class SlashGroupingWatcher(
    editText: EditText,
    watchers: List<TextWatcher>
) : GroupingTextWatcher(
    separator2 = '/',
    groupSize = 2,
    editText,
    watchers
)
