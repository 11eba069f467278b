/*
 * Copies a loaded beneficiary's fields into the view model's display live data, resolving the
 * payment type description against the current theme.
 */
package pay.beneficiary

import android.content.res.Resources
import beneficiary.Beneficiary
import app.ui.util.ThemeUtils
import country2.displayName
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.payment.PaymentType

internal class BeneficiaryStateMapper(
  private val viewModel: PayBeneficiaryViewModel
) : (Beneficiary, Resources.Theme) -> Unit {
  override fun invoke(beneficiary: Beneficiary, theme: Resources.Theme) {
    viewModel.amountText.value = beneficiary.country.displayName
    viewModel.recipientNameText.value = beneficiary.currency.displayName
    // Because this when is used as a value and has no else, its branches must cover every
    // PaymentType, so a new type needs a branch here.
    viewModel.paymentTypeDescription.value = when (beneficiary.paymentType) {
      PaymentType.REGULAR -> ThemeUtils.getThemeString(
        theme, R.string.payment_label_regularPaymentTypeDescription
      )
      PaymentType.PRIORITY -> ThemeUtils.getThemeString(
        theme, R.string.payment_label_priorityPaymentTypeDescription
      )
    }
    viewModel.bankNameText.value = beneficiary.userName
    viewModel.detailsMap.value = beneficiary.data
    // A null payment reason becomes an empty string, so this never writes null to noteText.
    viewModel.noteText.value = beneficiary.paymentReason ?: ""
  }
}
