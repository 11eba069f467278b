package tormero.rate

import android.text.Editable
import android.text.TextWatcher
import tech.prirelix.global.feature.tormero.rate.RateFragment

class RateTextWatcher : TextWatcher {
    private val fragment: RateFragment

    /**
     * Each edit overwrites the view model comment with the whole field text.
     */
    override fun afterTextChanged(editable: Editable?) {
        this.fragment.viewModel.comment.setValue(editable.toString())
    }

    override fun beforeTextChanged(str: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    constructor(fragment: RateFragment) {
        this.fragment = fragment
    }
}
