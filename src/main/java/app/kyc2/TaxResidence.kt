/*
 * Holds one tax residence entry (country, optional TIN value or reason it is unavailable, TIN
 * type, optional removable flag) and moves it through an Android Parcel. The creator reads the
 * fields in exactly the order writeToParcel writes them, so a change on either side must be
 * mirrored on the other.
 */
package app.kyc2

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import app.onboarding.TaxIdType
import tech.prirelix.global.domain.entity.country.Country

@KeepAnnotation
data class TaxResidence(
    val residence: Country,
    val value: String? = null,
    val unableObtainTinReason: String? = null,
    val tinType: TaxIdType,
    val removable: Boolean? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TaxResidence> {
        override fun createFromParcel(parcel: Parcel) =
            TaxResidence(
                Country.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                TaxIdType.valueOf(parcel.readString()!!),
                // A leading 0 marks a null flag; otherwise the flag value follows
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
            )

        override fun newArray(size: Int) = arrayOfNulls<TaxResidence?>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        residence.writeToParcel(parcel, flags)
        parcel.writeString(value)
        parcel.writeString(unableObtainTinReason)
        // Stored by enum name, so renaming a TaxIdType constant makes valueOf fail when reading.
        parcel.writeString(tinType.name)
        parcel.writeInt(
            when (removable) {
                null -> 0
                else -> {
                    // This inner write runs before the outer writeInt, so non-null true is written
                    // as 1 then 1, and false as 1 then 0.
                    parcel.writeInt(1)
                    when (removable) {
                        true -> 1
                        else -> 0
                    }
                }
            },
        )
    }

    override fun describeContents() = 0
}
