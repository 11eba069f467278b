/*
 * Turns a beneficiary and an optional quote into the ordered label/value rows of the confirmation
 * screen, reads the labels from the given theme, and publishes the rows through details. Rows come
 * in a fixed order: name, payment method, country, currency or amount to receive, one row per
 * entry of the beneficiary's data map, then the payment reason when there is one. Data labels come
 * from FieldNameUtils.getName, which falls back to getDefaultFieldName for keys it has no name
 * for.
 */
package app.bankTransfer.payConfirm

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.util.getThemeString
import beneficiary.Beneficiary
import country2.displayName
import format.AmountFormatter
import fx.PaymentQuote
import fields.FieldNameUtils
import fields.FieldNames
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.payment.PaymentType

class BeneficiaryDetailsBuilder(private val formatter: AmountFormatter) : BeneficiaryDetailsSource {

    private val detailsLiveData = MutableLiveData<List<BeneficiaryDetailsModel>>()
    override val details: LiveData<List<BeneficiaryDetailsModel>>
        get() = detailsLiveData

    override fun populate(beneficiary: Beneficiary, quote: PaymentQuote?, theme: Resources.Theme) {
        val items = mutableListOf<BeneficiaryDetailsModel>()
        //	Name.
        items.add(
            BeneficiaryDetailsModel(
                label = theme.getThemeString(R.string.payment_label_beneficiaryName),
                value = beneficiary.userName
            )
        )
        //	Payment Type.
        val paymentTypeLabel = theme.getThemeString(R.string.payment_label_paymentMethod)
        // Because this when is used as an expression, it must cover every PaymentType value, so a
        // new value needs its own description string here.
        val paymentTypeDescription = when (beneficiary.paymentType) {
            PaymentType.REGULAR -> theme.getThemeString(R.string.payment_label_regularPaymentTypeDescription)
            PaymentType.PRIORITY -> theme.getThemeString(R.string.payment_label_priorityPaymentTypeDescription)
        }
        items.add(
            BeneficiaryDetailsModel(
                label = paymentTypeLabel,
                value = paymentTypeDescription
            )
        )
        //	Country.
        items.add(
            BeneficiaryDetailsModel(
                label = theme.getThemeString(R.string.payment_label_country),
                value = beneficiary.country.displayName
            )
        )
        //	Currency.
        val currency = if (quote == null) {
            // Without a quote the row names the beneficiary's currency. With one, it shows the
            // quote's target amount, formatted, as the amount to receive.
            BeneficiaryDetailsModel(
                label = theme.getThemeString(R.string.payment_label_currency),
                value = beneficiary.currency.displayName
            )
        } else {
            BeneficiaryDetailsModel(
                label = theme.getThemeString(R.string.payment_label_amountToReceive),
                value = formatter.formatCurrency(quote.targetAmount, quote.targetCurrency)
            )
        }
        items.add(currency)
        //	Payment data.
        items.addAll(
            beneficiary.data.map { (key, value) ->
                BeneficiaryDetailsModel(
                    label = FieldNameUtils.getName(FieldNames(theme), key)
                        ?: FieldNameUtils.getDefaultFieldName(key),
                    value = value
                )
            }
        )

        //	Payment Reason.
        val paymentReason = beneficiary.paymentReason.takeIf { !it.isNullOrBlank() }
        // Null and blank reasons both drop the row, so the list then ends with the data rows.
        if (paymentReason != null) {
            items.add(
                BeneficiaryDetailsModel(
                    label = theme.getThemeString(R.string.payment_label_paymentReason),
                    value = paymentReason
                )
            )
        }
        // Replaces the previous list in one step; setValue must run on the main thread.
        detailsLiveData.value = items
    }
}
