package app.account.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.kyc2.TaxResidence

/**
 * Hands a tax residence that another screen returned to this screen's handler; an empty result
 * is skipped.
 */
class FragmentResultObserver(
    private val fragment: Fragment,
    private val handler: (TaxResidence) -> Unit
) : Observer<TaxResidence?> {
    override fun onChanged(value: TaxResidence?) {
        value?.let(handler)
    }
}
