/*
 * Holds two currencies and two optional amounts as private values that Gson writes under JSON keys
 * equal to the property names, with equals, hashCode and toString over all four.
 */
package app.welvetix

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class WelveTixBodyDto(
        @field:SerializedName("sellCurrency")
        private val sellCurrency: String,
        @field:SerializedName("buyCurrency")
        private val buyCurrency: String,
        @field:SerializedName("sellAmount")
        private val sellAmount: BigDecimal?,
        @field:SerializedName("buyAmount")
        private val buyAmount: BigDecimal?
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelveTixBodyDto) return false

        if (sellCurrency != other.sellCurrency) return false
        if (buyCurrency != other.buyCurrency) return false
        // A null amount equals only another null; set amounts must also match in BigDecimal scale.
        if (sellAmount != other.sellAmount) return false
        if (buyAmount != other.buyAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sellCurrency.hashCode()
        result = 31 * result + buyCurrency.hashCode()
        // Null amounts add 0, so with both amounts null the result is 961 * (31 * sellCurrency
        // hash + buyCurrency hash).
        result = 31 * result + sellAmount.hashCode()
        result = 31 * result + buyAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "WelveTixBodyDto(sourceCurrency=$sellCurrency, targetCurrency=$buyCurrency, sourceAmount=$sellAmount, targetAmount=$buyAmount)"
    }
}
