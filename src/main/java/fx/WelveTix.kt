/*
 * Value holder for a currency conversion quote: source and target amounts, an optional rate, a
 * required fee with its breakdown, and a status. Equality and hashing go field by field.
 */
package fx

import java.math.BigDecimal
import java.util.Currency
import tech.prirelix.global.domain.entity.money.Amount

class WelveTix(
    val id: String,
    val sourceCurrency: Currency,
    val targetCurrency: Currency,
    val sourceAmount: BigDecimal,
    val targetAmount: BigDecimal,
    val rate: String?,
    val fee: Amount,
    val feeDetails: List<FxFee>,
    val status: QuoteStatus,
) {
    /**
     * Amounts compare with BigDecimal scale, rate compares as text, and feeDetails compares
     * element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelveTix) return false

        if (id != other.id) return false
        if (sourceCurrency != other.sourceCurrency) return false
        if (targetCurrency != other.targetCurrency) return false
        if (sourceAmount != other.sourceAmount) return false
        if (targetAmount != other.targetAmount) return false
        if (rate != other.rate) return false
        if (fee != other.fee) return false
        if (feeDetails != other.feeDetails) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is added to the running hash and then multiplied by 31. The amounts are
        // folded in through their hashCode with the same multiplier, and status is added last
        // without a multiply.
        var hash = id.hashCode() * 31
        hash = (sourceCurrency.hashCode() + hash) * 31
        hash = (targetCurrency.hashCode() + hash) * 31
        hash = (sourceAmount.hashCode() + hash) * 31
        hash = (targetAmount.hashCode() + hash) * 31
        // Only rate is nullable here, so it alone gets the 0 fallback. fee is required and is
        // hashed directly.
        hash = (hash + (rate?.hashCode() ?: 0)) * 31
        hash = (fee.hashCode() + hash) * 31
        hash = (feeDetails.hashCode() + hash) * 31
        // With id hash i and every other field hashing to 0, the result is i * 31^8 (wrapped to
        // Int), since eight multiplies by 31 follow id's hash.
        return status.hashCode() + hash
    }

    /**
     * Fields print in declaration order, the same order equals and hashCode use.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("WelveTix(id=")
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
            .append(", fee=")
            .append(fee)
            .append(", feeDetails=")
            .append(feeDetails)
            .append(", status=")
            .append(status)
            .append(')')
            .toString()
    }
}
