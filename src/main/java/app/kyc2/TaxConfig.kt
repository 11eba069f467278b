/*
 * Holds one country's tax-id settings and parcels them by hand: the Country is written first
 * through its own Parcelable code, then the flags and strings follow in a fixed order.
 */
package app.kyc2

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import tech.prirelix.global.domain.entity.country.Country

@KeepAnnotation
data class TaxConfig(
    val country: Country,
    val taxIdMandatory: Boolean,
    val taxIdName: String,
    val taxIdValidationRegex: String,
    val isPrimary: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Country writes its fields inline, so Country.CREATOR must consume exactly those bytes
        // before the readInt that follows.
        country.writeToParcel(parcel, flags)
        writeInt(if (taxIdMandatory) 1 else 0)
        writeString(taxIdName)
        writeString(taxIdValidationRegex)
        writeInt(if (isPrimary) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TaxConfig> {
        override fun createFromParcel(parcel: Parcel): TaxConfig {
            return with(parcel) {
                // readString returns a nullable String, so an absent value falls back to an empty
                // string.
                TaxConfig(
                    Country.CREATOR.createFromParcel(parcel),
                    readInt() != 0,
                    readString() ?: "",
                    readString() ?: "",
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<TaxConfig?> = arrayOfNulls(size)
    }
}
