/*
 * Value holder for a quote that converts an amount between two currencies. It also carries a rate,
 * fees, a destination country and a status, and is compared and hashed over every field.
 */
package fx

import java.math.BigDecimal
import java.util.Currency
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.money.Amount

/**
 * This has the same shape as WelveTix, plus an optional paymentTypeFee, a required totalFee and the
 * beneficiary country.
 */
class PaymentQuote(
    val id: String,
    val sourceCurrency: Currency,
    val targetCurrency: Currency,
    val sourceAmount: BigDecimal,
    val targetAmount: BigDecimal,
    val rate: String?,
    /** Fee for payment type */
    val paymentTypeFee: Amount?,
    val totalFee: Amount,
    val feeDetails: List<FxFee>,
    val priteTo: Country,
    val status: QuoteStatus,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentQuote) return false

        if (id != other.id) return false
        if (sourceCurrency != other.sourceCurrency) return false
        if (targetCurrency != other.targetCurrency) return false
        // BigDecimal.equals counts scale, so amounts of 10.0 and 10.00 make two quotes unequal
        // even though the numbers are the same.
        if (sourceAmount != other.sourceAmount) return false
        if (targetAmount != other.targetAmount) return false
        // rate is compared as text, so "1.5" and "1.50" differ. A null rate equals only another
        // null rate.
        if (rate != other.rate) return false
        if (paymentTypeFee != other.paymentTypeFee) return false
        if (totalFee != other.totalFee) return false
        if (feeDetails != other.feeDetails) return false
        if (priteTo != other.priteTo) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Each field is added to the running hash and then multiplied by 31. The amounts add their
     * hashCode with the same multiplier, and status is added last without a multiply.
     */
    override fun hashCode(): Int {
        // Trace with id hash i and source currency hash s: hash becomes i * 31, then (s + i * 31)
        // * 31. Ten multiplies by 31 follow before status is added.
        var hash = id.hashCode() * 31
        hash = (sourceCurrency.hashCode() + hash) * 31
        hash = (targetCurrency.hashCode() + hash) * 31
        hash = (sourceAmount.hashCode() + hash) * 31
        hash = (targetAmount.hashCode() + hash) * 31
        // A null rate or a null paymentTypeFee contributes 0, which matches equals, where two
        // nulls compare equal.
        hash = (hash + (rate?.hashCode() ?: 0)) * 31
        hash = (hash + (paymentTypeFee?.hashCode() ?: 0)) * 31
        hash = (totalFee.hashCode() + hash) * 31
        hash = (feeDetails.hashCode() + hash) * 31
        hash = (priteTo.hashCode() + hash) * 31
        // Every field compared in equals also feeds this sum, so equal quotes get equal hashes as
        // long as each field's own hashCode agrees with its equals. Int overflow wraps silently.
        return status.hashCode() + hash
    }

    override fun toString(): String {
        return StringBuilder()
            .append("PaymentQuote(id=")
            .append(id)
            .append(", sourceCurrency=")
            .append(sourceCurrency)
            .append(", targetCurrency=")
            .append(targetCurrency)
            .append(", sourceAmount=")
            .append(sourceAmount)
            .append(", targetAmount=")
            .append(targetAmount)
            .append(", rate=")
            .append(rate)
            .append(", paymentTypeFee=")
            .append(paymentTypeFee)
            .append(", totalFee=")
            .append(totalFee)
            .append(", feeDetails=")
            .append(feeDetails)
            .append(", priteTo=")
            .append(priteTo)
            .append(", status=")
            .append(status)
            .append(')')
            .toString()
    }
}
