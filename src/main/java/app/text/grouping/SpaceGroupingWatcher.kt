package app.text.grouping

import android.text.TextWatcher
import android.widget.EditText

/**
 * Watcher automatically separating chunks of input string in groups of 4 digits, using ` ` as
 * separator
 */
class SpaceGroupingWatcher(
    editText: EditText,
    watchers: List<TextWatcher>
) : GroupingTextWatcher(
    separator2 = ' ',
    groupSize = 4,
    editText,
    watchers
)
