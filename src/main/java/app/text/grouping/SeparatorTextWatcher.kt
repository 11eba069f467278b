/*
 * Reformats the field after every edit: it strips the separator, regroups with a separator every
 * groupSize characters, and shifts the cursor by the change in length. It casts itself to
 * GroupingTextWatcher, so only that subclass works. The extra watchers are detached before the
 * change and reattached before setText; this watcher removes itself during setText so that setText
 * does not trigger it again.
 */
package app.text.grouping

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

abstract class SeparatorTextWatcher(
    private val separator: Char,
    private val editText: EditText,
    private val watchers: List<TextWatcher>
) : TextWatcher {

    private var cursorPosition = 0
    private var isDeleting: Boolean = false
    override fun afterTextChanged(editable: Editable?) {
        val isDeleting = isDeleting
        this.isDeleting = false
        // If user deleted separator, let's remove both separator and digit
        val inputText = if (isDeleting) {
            // Deleting the space in "1234 5" leaves "12345" with cursorPosition 4, so this keeps
            // "123" plus "5", giving "1235" and a cursor of 3.
            editable?.subSequence(0, cursorPosition - 1)?.toString() +
                editable?.subSequence(cursorPosition, editable.length)?.toString()
        } else {
            editable?.toString().orEmpty()
        }
        var noSeparators = inputText.replace(separator.toString(), "")
        var result = ""
        // Group size and inserted separator come from the concrete grouping watcher
        val grouping = this as GroupingTextWatcher
        // push separator every {groupSize} digits
        while (noSeparators.length > grouping.groupSize) {
            val segment = noSeparators.slice(0 until grouping.groupSize)
            result += "$segment${grouping.separator2}"
            noSeparators = noSeparators.substring(grouping.groupSize)
        }
        result += noSeparators

        // Move cursor according to separator themselves
        val newInput = result
        // Typing 5 after "1234" sets cursorPosition to 5; the result has length 6 against 5, so
        // the cursor moves to 6.
        val diffSeparators = if (editable == null) 0 else newInput.length - editable.length
        cursorPosition += diffSeparators

        // Trick to calm TextWatcher
        editText.removeTextChangedListener(this)
        watchers.forEach(editText::addTextChangedListener)

        editText.setText(newInput)

        // Clamps the shifted cursor into 0..length.
        val safeCursorIndex = when {
            cursorPosition in 0 until editText.length() -> cursorPosition
            cursorPosition >= editText.length() -> editText.length()
            else -> 0
        }

        // Move cursor position
        editText.setSelection(safeCursorIndex)

        // Clean up watcher trick
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        cursorPosition = start + after
        // Flags only a pure deletion whose first removed character was the separator.
        this.isDeleting = after == 0 && !text.isNullOrBlank() && text[start] == separator
        watchers.forEach(editText::removeTextChangedListener)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Do Nothing
    }
}
