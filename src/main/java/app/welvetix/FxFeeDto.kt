/*
 * Holds one fee line in the shape Gson maps to and from JSON, where the keys id, title, amount and
 * currency fill the fee-prefixed properties. Equality and hashing cover all four values, so two
 * fees match only when every value matches.
 */
package app.welvetix

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class FxFeeDto(
        @field:SerializedName("id")
        var feeId: String,
        @field:SerializedName("title")
        var feeTitle: String,
        @field:SerializedName("amount")
        var feeAmount: BigDecimal,
        @field:SerializedName("currency")
        var feeCurrency: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FxFeeDto) return false

        if (feeId != other.feeId) return false
        if (feeTitle != other.feeTitle) return false
        // BigDecimal equality also compares scale, so an amount of 1.0 does not equal 1.00 here.
        if (feeAmount != other.feeAmount) return false
        if (feeCurrency != other.feeCurrency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = feeId.hashCode()
        result = 31 * result + feeTitle.hashCode()
        result = 31 * result + feeAmount.hashCode()
        result = 31 * result + feeCurrency.hashCode()

        return result
    }

    override fun toString(): String {
        return "FxFeeDto(id=$feeId, title=$feeTitle, amount=$feeAmount, currency=$feeCurrency)"
    }
}
