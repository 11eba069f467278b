package tinoption

import android.widget.RadioGroup
import app.onboarding.TaxIdType
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.finance.tax.country.tin.option.RenbeTorOptionFragment

/**
 * Stores the reason picked in the option group on the view model; a check outside the three
 * reasons clears it.
 */
class TinOptionReasonLambda(
    private val fragment: RenbeTorOptionFragment
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        fragment.viewModel.reason.value = when (checkedId) {
            R.id.countryNotIssueRb -> TaxIdType.COUNTRY_DOES_NOT_ISSUE_TIN
            R.id.unableToObtainRb -> TaxIdType.UNABLE_TO_OBTAIN
            R.id.noTinRequiredRb -> TaxIdType.NO_TIN_IS_REQUIRED
            else -> null
        }
    }
}
