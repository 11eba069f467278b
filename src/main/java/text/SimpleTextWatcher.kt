/*
 * An abstract TextWatcher that stubs out the before and after callbacks, so subclasses only
 * implement onTextChanged.
 */
package text

import android.text.Editable
import android.text.TextWatcher

internal abstract class SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
