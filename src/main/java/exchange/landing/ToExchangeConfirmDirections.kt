/*
 * Navigation directions to the exchange confirmation destination. They carry the quote id, the
 * source account, an optional target account and the quote side, and expose them as an argument
 * bundle under fixed keys. equals and hashCode use all four properties, so two instances built
 * from equal values compare equal and hash alike.
 */
package exchange.landing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.fx.WelveTixSourceType
import java.io.Serializable

class ToExchangeConfirmDirections(
    val quoteId: String,
    val sourceAccount: String,
    val targetAccount: String?,
    val quoteSourceType: WelveTixSourceType
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_exchangeConfirm

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read. A null targetAccount is stored as a null string
            // under its key.
            val bundle = Bundle()
            bundle.putString("quoteId", quoteId)
            bundle.putString("sourceAccount", sourceAccount)
            bundle.putString("targetAccount", targetAccount)
            val clz: Class<*> = WelveTixSourceType::class.java
            // The storage form is chosen at runtime, and Parcelable is tried before Serializable.
            // If the type is an enum, it is Serializable through java.lang.Enum and takes the
            // second branch.
            if (Parcelable::class.java.isAssignableFrom(clz)) {
                bundle.putParcelable("quoteSourceType", quoteSourceType as Parcelable)
                return bundle
            }

            if (Serializable::class.java.isAssignableFrom(clz)) {
                bundle.putSerializable("quoteSourceType", quoteSourceType)
                return bundle
            }

            // Reached only if WelveTixSourceType implements neither interface, so building the
            // bundle fails.
            throw UnsupportedOperationException(
                clz.getName() + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

    /**
     * Compares the four properties in declaration order and returns false at the first mismatch.
     * Each comparison uses the property's own equals, and a null target matches only another null
     * target.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ToExchangeConfirmDirections) {
            return false
        } else if (this.quoteId != other.quoteId) {
            return false
        } else if (this.sourceAccount != other.sourceAccount) {
            return false
        } else if (this.targetAccount != other.targetAccount) {
            return false
        } else {
            return this.quoteSourceType == other.quoteSourceType
        }
    }

    override fun hashCode(): Int {
        // Folds in each property with a multiplier of 31, and a null target contributes 0. For
        // example, hashes 1, 2, null and 3 give ((1*31+2)*31+0)*31+3 = 31716, with Int arithmetic
        // wrapping on overflow.
        var result = this.quoteId.hashCode() * 31
        result = (result + this.sourceAccount.hashCode()) * 31
        val target = this.targetAccount
        result = (result + (target?.hashCode() ?: 0)) * 31
        return this.quoteSourceType.hashCode() + result
    }

    override fun toString(): String {
        // The label reads ToExchangeConfirm, without the Directions suffix of the class name, and
        // lists all four property values.
        return "ToExchangeConfirm(quoteId=" + this.quoteId + ", sourceAccount=" + this.sourceAccount + ", targetAccount=" + this.targetAccount + ", quoteSourceType=" + this.quoteSourceType + ")"
    }
}
