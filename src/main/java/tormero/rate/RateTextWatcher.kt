/*
 * A text watcher that copies the comment field's text into the rate view model's comment LiveData
 * after each edit; the before-change and on-change hooks do nothing.
 */
package tormero.rate

import android.text.Editable
import android.text.TextWatcher
import tech.prirelix.global.feature.tormero.rate.RateFragment

class RateTextWatcher : TextWatcher {
    private val fragment: RateFragment

    override fun afterTextChanged(editable: Editable?) {
        // Stores the whole current text rather than the changed part, so comment always matches
        // the field.
        this.fragment.viewModel.comment.setValue(editable.toString())
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    constructor(fragment: RateFragment) {
        this.fragment = fragment
    }
}
