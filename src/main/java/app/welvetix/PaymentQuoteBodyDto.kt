/*
 * Holds two currencies, two optional amounts, priteTo and paymentType as private values that Gson
 * writes under JSON keys equal to the property names. No getters are declared, so other code sees
 * the values by serializing the object or through toString. Because every property is a val, the
 * hash stays fixed once the object is built.
 */
package app.welvetix

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * This class has the fields of WelveTixBodyDto plus priteTo and paymentType. Each equals
 * checks its own exact type, so the two classes never compare equal.
 */
class PaymentQuoteBodyDto(
        @field:SerializedName("sellCurrency")
        private val sellCurrency: String,
        @field:SerializedName("buyCurrency")
        private val buyCurrency: String,
        @field:SerializedName("sellAmount")
        private val sellAmount: BigDecimal?,
        @field:SerializedName("buyAmount")
        private val buyAmount: BigDecimal?,
        @field:SerializedName("priteTo")
        private val priteTo: String,
        @field:SerializedName("paymentType")
        private val paymentType: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentQuoteBodyDto) return false

        if (sellCurrency != other.sellCurrency) return false
        if (buyCurrency != other.buyCurrency) return false
        // Either amount may be null; two nulls count as equal, while a null against a set value
        // does not, and set values must also match in scale.
        if (sellAmount != other.sellAmount) return false
        if (buyAmount != other.buyAmount) return false
        if (priteTo != other.priteTo) return false
        if (paymentType != other.paymentType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sellCurrency.hashCode()
        result = 31 * result + buyCurrency.hashCode()
        // A null amount adds 0 through Kotlin's nullable hashCode, so a body with only sellAmount
        // set still hashes without error.
        result = 31 * result + sellAmount.hashCode()
        result = 31 * result + buyAmount.hashCode()
        result = 31 * result + priteTo.hashCode()
        result = 31 * result + paymentType.hashCode()
        return result
    }

    /**
     * The labels rename sell and buy to source and target, and paymentType to paymentPriority.
     */
    override fun toString(): String {
        return "PaymentQuoteBodyDto(sourceCurrency=$sellCurrency, targetCurrency=$buyCurrency, sourceAmount=$sellAmount, targetAmount=$buyAmount, priteTo=$priteTo, paymentPriority=$paymentType)"
    }
}
