/*
 * Turns a payment quote, a theme and a payment type into display strings and fee rows. The lambda
 * passed to combine3Distinct receives all three inputs and, on each call, rewrites title,
 * exchangeRate and feeItems; footer is not assigned in this class. Nothing is produced while the
 * theme is null, because every string is resolved through it.
 */
package app.payment.fees

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.combine3Distinct
import app.ui.util.getThemeString
import format.AmountFormatter
import fx.PaymentQuote
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.payment.PaymentType
import java.math.BigDecimal
import java.math.MathContext

class FeeDetailsViewModel(
    titleRes: Int,
    quote: LiveData<PaymentQuote?>,
    theme: LiveData<Resources.Theme?>,
    paymentType: LiveData<PaymentType?>,
    val formatter: AmountFormatter
) : FeeDetailsState {

    override val title = MutableLiveData<String>()

    override val exchangeRate = MutableLiveData<String>()

    override val footer = MutableLiveData<String>()

    override val feeItems = MutableLiveData<List<FeeDetailsModel>>()

    init {
        combine3Distinct(quote, theme, paymentType) { q, t, type ->
            if (t == null) return@combine3Distinct

            title.value = t.getThemeString(titleRes)

            // A null quote, or a null or empty rate string, yields no exchange-rate text.
            val rate = q?.rate?.takeIf { it.length > 0 }
            val exchangeRateValue =
                if (q == null || rate == null) null else {

                    // The left side is one unit of the source currency, formatted with floor
                    // rounding.
                    val sourceAmount =
                        formatter.formatCurrencyFloor(BigDecimal.ONE, q.sourceCurrency)
                    // The rate is parsed to four significant digits, so "1.234567" becomes 1.235;
                    // a rate that is not a valid decimal throws NumberFormatException here.
                    val targetAmount = BigDecimal(
                        rate,
                        MathContext(4)
                    ).let { formatter.formatCurrency(it, q.targetCurrency, 4) }

                    "$sourceAmount = $targetAmount"
                }
            // Assigning null clears any earlier rate text.
            exchangeRate.value = exchangeRateValue

            // listOfNotNull drops missing rows. If the fee or the payment type is null, the
            // type-fee row is left out; if the quote is null, the list is empty. When the
            // highlighted total row is present, it comes last.
            feeItems.value = listOfNotNull(
                (q?.paymentTypeFee?.let { fee ->

                    val feeAmount = formatter.formatAmount(fee)
                    (type?.let { paymentType ->

                        val label = when (paymentType) {
                            // This when has no else branch, so every PaymentType needs a label
                            // here or the code will not compile.
                            PaymentType.REGULAR -> R.string.payment_label_regularTransferFee
                            PaymentType.PRIORITY -> R.string.payment_label_priorityTransferFee
                        }
                        FeeDetailsModel(t.getThemeString(label), feeAmount)
                    })
                }),
                (q?.let {

                    val totalFeeLabel = t.getThemeString(R.string.payment_label_quoteTotalFee)
                    val totalFeeAmount = formatter.formatAmount(it.totalFee)
                    FeeDetailsModel(totalFeeLabel, totalFeeAmount, true)
                })
            )
        }
    }
}
