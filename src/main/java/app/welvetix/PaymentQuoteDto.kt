/*
 * Models a priced quote in the shape Gson maps to and from JSON: currencies and optional amounts,
 * a rate kept as text, a total fee with its currency, an optional payment-type fee, a list of
 * FxFeeDto fee lines, priteTo, paymentType and a status. Every property is a mutable var whose
 * JSON key matches its name. equals and hashCode cover all fourteen values, and toString prints
 * them under partly different labels.
 */
package app.welvetix

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Unlike WelveTixDto, detailedFees cannot be null here. paymentTypeFee, paymentTypeFeeCurrency and
 * paymentType may be null.
 */
class PaymentQuoteDto(
        @field:SerializedName("quoteId")
        var quoteId: String,
        @field:SerializedName("sellCurrency")
        var sellCurrency: String,
        @field:SerializedName("buyCurrency")
        var buyCurrency: String,
        @field:SerializedName("sellAmount")
        var sellAmount: BigDecimal?,
        @field:SerializedName("buyAmount")
        var buyAmount: BigDecimal?,
        @field:SerializedName("sellRate")
        var sellRate: String?,
        @field:SerializedName("sellFee")
        var sellFee: BigDecimal,
        @field:SerializedName("feeCurrency")
        var feeCurrency: String,
        @field:SerializedName("paymentTypeFee")
        var paymentTypeFee: BigDecimal?,
        @field:SerializedName("paymentTypeFeeCurrency")
        var paymentTypeFeeCurrency: String?,
        @field:SerializedName("detailedFees")
        var detailedFees: List<FxFeeDto>,
        @field:SerializedName("priteTo")
        var priteTo: String,
        @field:SerializedName("paymentType")
        var paymentType: String?,
        @field:SerializedName("status")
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
        // sellRate is compared as text, so rates of "1.5" and "1.50" make the quotes unequal.
        if (sellRate != other.sellRate) return false
        // sellFee and paymentTypeFee use BigDecimal equality, which also compares scale.
        if (sellFee != other.sellFee) return false
        if (feeCurrency != other.feeCurrency) return false
        if (paymentTypeFee != other.paymentTypeFee) return false
        if (paymentTypeFeeCurrency != other.paymentTypeFeeCurrency) return false
        // Fee lists match only when they have the same length and equal FxFeeDto entries in the
        // same order.
        if (detailedFees != other.detailedFees) return false
        if (priteTo != other.priteTo) return false
        if (paymentType != other.paymentType) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash, with Int
     * overflow wrapping silently; nullable properties that are null add 0. Because every property
     * is a var, changing one after the object is placed in a HashSet or used as a HashMap key
     * changes its hash.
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
        // The list hash is built from each FxFeeDto hash in order, so reordering the fees changes
        // the result.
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
