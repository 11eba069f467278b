/*
 * Pairs a BigDecimal value with a Currency and writes them to a Parcel as two Serializable
 * objects, value first and then currency.
 */
package tech.prirelix.global.domain.entity.money

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency

@KeepAnnotation
data class Amount(
    val value: BigDecimal,
    val currency: Currency
) : Parcelable, Serializable {
    companion object {
        fun zero(currency: Currency): Amount = Amount(BigDecimal.ZERO, currency)

        @JvmField
        val CREATOR: Parcelable.Creator<Amount> = object : Parcelable.Creator<Amount> {
            override fun createFromParcel(parcel: Parcel): Amount =
                Amount(parcel.readSerializable() as BigDecimal, parcel.readSerializable() as Currency)

            override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)
        }
    }

    /**
     * Data class equality uses BigDecimal.equals, which depends on scale; this instead compares
     * the currency codes and the values via compareTo. So 1.0 EUR and 1.00 EUR give true here but
     * false with ==, and a null other gives false.
     */
    fun isEqualTo(other: Amount?): Boolean = when {
        other == null -> false
        currency.currencyCode != other.currency.currencyCode -> false
        value.compareTo(other.value) != 0 -> false
        else -> true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(value)
        dest.writeSerializable(currency)
    }
}
