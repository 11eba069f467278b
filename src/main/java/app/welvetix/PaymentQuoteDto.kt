package app.welvetix

import dg.b_2
import java.math.BigDecimal

/**
 * Unlike WelveTixDto, detailedFees cannot be null here. paymentTypeFee, paymentTypeFeeCurrency and
 * paymentType may be null.
 */
class PaymentQuoteDto(
        @field:b_2("quoteId")
        var quoteId: String,
        @field:b_2("sellCurrency")
        var sellCurrency: String,
        @field:b_2("buyCurrency")
        var buyCurrency: String,
        @field:b_2("sellAmount")
        var sellAmount: BigDecimal?,
        @field:b_2("buyAmount")
        var buyAmount: BigDecimal?,
        @field:b_2("sellRate")
        var sellRate: String?,
        @field:b_2("sellFee")
        var sellFee: BigDecimal,
        @field:b_2("feeCurrency")
        var feeCurrency: String,
        @field:b_2("paymentTypeFee")
        var paymentTypeFee: BigDecimal?,
        @field:b_2("paymentTypeFeeCurrency")
        var paymentTypeFeeCurrency: String?,
        @field:b_2("detailedFees")
        var detailedFees: List<FxFeeDto>,
        @field:b_2("priteTo")
        var priteTo: String,
        @field:b_2("paymentType")
        var paymentType: String?,
        @field:b_2("status")
        var status: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentQuoteDto) return false

        if (quoteId != other.quoteId) return false
        if (sellCurrency != other.sellCurrency) return false
        if (buyCurrency != other.buyCurrency) return false
        if (sellAmount != other.sellAmount) return false
        if (buyAmount != other.buyAmount) return false
        if (sellRate != other.sellRate) return false
        // sellFee prints as totalFee. BigDecimal equality counts scale, so 3.0 and 3.00 differ.
        if (sellFee != other.sellFee) return false
        if (feeCurrency != other.feeCurrency) return false
        if (paymentTypeFee != other.paymentTypeFee) return false
        if (paymentTypeFeeCurrency != other.paymentTypeFeeCurrency) return false
        // Fee lists compare in order, element by element, so reordered fees make the quotes
        // unequal.
        if (detailedFees != other.detailedFees) return false
        if (priteTo != other.priteTo) return false
        if (paymentType != other.paymentType) return false
        if (status != other.status) return false

        return true
    }

    /**
     * This hash covers the fourteen fields of equals, in the same order. Each nullable field that
     * holds null adds 0.
     */
    override fun hashCode(): Int {
        var result = quoteId.hashCode()
        result = 31 * result + sellCurrency.hashCode()
        result = 31 * result + buyCurrency.hashCode()
        result = 31 * result + sellAmount.hashCode()
        result = 31 * result + buyAmount.hashCode()
        result = 31 * result + sellRate.hashCode()
        result = 31 * result + sellFee.hashCode()
        result = 31 * result + feeCurrency.hashCode()
        result = 31 * result + paymentTypeFee.hashCode()
        result = 31 * result + paymentTypeFeeCurrency.hashCode()
        result = 31 * result + detailedFees.hashCode()
        result = 31 * result + priteTo.hashCode()
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed labels differ from the fields: sell and buy map to source and target,
        // feeCurrency to totalFeeCurrency, and priteTo to priteToCode.
        return "PaymentQuoteDto(quoteId=$quoteId, sourceCurrency=$sellCurrency, targetCurrency=$buyCurrency, sourceAmount=$sellAmount, targetAmount=$buyAmount, rate=$sellRate, totalFee=$sellFee, totalFeeCurrency=$feeCurrency, paymentTypeFee=$paymentTypeFee, paymentTypeFeeCurrency=$paymentTypeFeeCurrency, detailedFees=$detailedFees, priteToCode=$priteTo, paymentPriority=$paymentType, status=$status)"
    }
}
