/*
 * Models a priced quote in the shape Gson maps to and from JSON: currencies, optional amounts, a
 * rate kept as text, a fee with its currency, an optional list of FxFeeDto fee lines and a status.
 * Every property is a mutable var whose JSON key matches its name, and equals, hashCode and
 * toString cover all ten.
 */
package app.welvetix

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class WelveTixDto(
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
        @field:SerializedName("detailedFees")
        var detailedFees: List<FxFeeDto>?,
        @field:SerializedName("status")
        var status: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelveTixDto) return false

        if (quoteId != other.quoteId) return false
        if (sellCurrency != other.sellCurrency) return false
        if (buyCurrency != other.buyCurrency) return false
        if (sellAmount != other.sellAmount) return false
        if (buyAmount != other.buyAmount) return false
        // The rate is compared as a string, so "1.5" and "1.50" do not match.
        if (sellRate != other.sellRate) return false
        if (sellFee != other.sellFee) return false
        if (feeCurrency != other.feeCurrency) return false
        // A null fee list equals only another null list; an empty list is not equal to null.
        if (detailedFees != other.detailedFees) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = quoteId.hashCode()
        result = 31 * result + sellCurrency.hashCode()
        result = 31 * result + buyCurrency.hashCode()
        result = 31 * result + sellAmount.hashCode()
        result = 31 * result + buyAmount.hashCode()
        result = 31 * result + sellRate.hashCode()
        result = 31 * result + sellFee.hashCode()
        result = 31 * result + feeCurrency.hashCode()
        // A null fee list adds 0 while an empty list adds 1, so the two hash differently, in line
        // with equals.
        result = 31 * result + detailedFees.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    /**
     * The labels rename sell and buy to source and target, sellRate to rate and sellFee to fee.
     */
    override fun toString(): String {
        return "WelveTixDto(quoteId=$quoteId, sourceCurrency=$sellCurrency, targetCurrency=$buyCurrency, sourceAmount=$sellAmount, targetAmount=$buyAmount, rate=$sellRate, fee=$sellFee, feeCurrency=$feeCurrency, detailedFees=$detailedFees, status=$status)"
    }
}
