/*
 * Turns money values into text in the default locale. formatCurrency and formatCurrencyFloor do
 * the formatting. Both start from the locale's currency pattern and put in the given currency and
 * its symbol. The other methods unwrap an Amount, choose fraction digits or handle null, and then
 * call one of the two. formatCurrency rounds half up to a fixed number of digits.
 * formatCurrencyFloor rounds down and drops trailing zeros.
 */
package format

import app.icons.getCurrencySymbol
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import models.Transaction
import tech.prirelix.global.domain.entity.money.Amount
import txn.code.BalanceType

class AmountFormatter {

    /**
     * Minimum and maximum fraction digits are both set to digits. With 2, 3 becomes "3.00" and
     * 2.345 becomes "2.35" under HALF_UP.
     */
    fun formatCurrency(amount: BigDecimal, currency: Currency, digits: Int = 2): String {
        val format =
            NumberFormat.getCurrencyInstance(Locale.getDefault()) as DecimalFormat
        val decimalFormatSymbols =
            format.decimalFormatSymbols
        // Setting the currency also resets the currency symbol, so the custom symbol must be
        // assigned after it.
        decimalFormatSymbols.currency = currency
        decimalFormatSymbols.currencySymbol = currency.getCurrencySymbol()
        // The getter returns a copy, so the edited symbols take effect only when set back on the
        // format.
        format.decimalFormatSymbols = decimalFormatSymbols
        format.isGroupingUsed = true
        format.roundingMode = RoundingMode.HALF_UP
        format.maximumFractionDigits = digits
        format.minimumFractionDigits = digits
        return format.format(amount)
    }

    fun formatCurrencyFloor(amount: BigDecimal, currency: Currency): String {
        val format =
            NumberFormat.getCurrencyInstance(Locale.getDefault()) as DecimalFormat
        val decimalFormatSymbols =
            format.decimalFormatSymbols
        decimalFormatSymbols.currency = currency
        decimalFormatSymbols.currencySymbol = currency.getCurrencySymbol()
        format.decimalFormatSymbols = decimalFormatSymbols
        format.isGroupingUsed = true
        // FLOOR rounds toward negative infinity, and a minimum of 0 fraction digits drops trailing
        // zeros. So 2.999 gives 2.99, 2.50 gives 2.5, and -1.231 gives -1.24.
        format.roundingMode = RoundingMode.FLOOR
        format.maximumFractionDigits = 2
        format.minimumFractionDigits = 0
        return format.format(amount)
    }

    fun formatAmount(amount: Amount) = formatCurrencyFloor(amount.value, amount.currency)

    fun formatAmountRounded(amount: Amount, digits: Int = 2) =
        formatCurrency(amount.value, amount.currency, digits)

    /** The amount with the given fraction digits; no amount shows as empty text. */
    fun formatAmountWithDigits(amount: Amount?, digits: Int = 2): String =
        amount?.let { formatAmountRounded(it, digits) }.orEmpty()

    /** Shows as many fraction digits as the amount carries: 5 gives "5", 4.5 gives "4.5". */
    fun formatAmountWithScale(amount: Amount) =
        formatCurrency(amount.value, amount.currency, amount.value.scale().coerceAtLeast(0))

    /** Without a currency the number alone is shown, with the given fraction digits. */
    fun formatCurrencyWithDigits(amount: BigDecimal, currencyCode: Currency?, digits: Int = 2): String =
        if (currencyCode != null) {
            formatCurrency(amount, currencyCode, digits)
        } else {
            // Without a currency, no grouping or locale is applied: 1234.5 with 2 digits gives
            // "1234.50".
            amount.setScale(digits, RoundingMode.HALF_UP).toPlainString()
        }

    /** The membership screens' names: format = formatAmount, the Rounded and Range forms of a plain value. */
    fun format(amount: Amount) = formatAmount(amount)

    fun formatCurrencyRounded(amount: BigDecimal, currency: Currency) = formatCurrency(amount, currency)

    /** A limit or fee: whole amounts without fraction digits (1000 gives "1,000"), others with two at most; none is empty. */
    fun formatCurrencyRange(amount: BigDecimal?, currency: Currency) = amount?.let { formatCurrencyFloor(it, currency) }.orEmpty()

    fun formatAmountRange(amount: Amount) = formatCurrencyRange(amount.value, amount.currency)

    fun formatPercent(percent: String) = "$percent%"

    fun formatInteger(integer: Int) =
        NumberFormat.getIntegerInstance(Locale.getDefault()).format(integer)

    /**
     * Debits are negated before rounding, so a debit of 10 shows in the locale's negative currency
     * form of 10.00, while credits keep their sign.
     */
    fun formatSignedAmount(transaction: Transaction) =
        formatAmountRounded(
            when (transaction.direction) {
                BalanceType.CREDIT ->
                    transaction.amount
                BalanceType.DEBIT ->
                    transaction.amount.copy(value = transaction.amount.value.negate())
            }
        )

    companion object {
        // Created on first access, then shared by every caller of lazyInstance.
        val lazyInstance = lazy { AmountFormatter() }
    }
}
