/*
 * Holds optional bank account identifiers and carries them through a Parcel as four nullable
 * strings.
 */
package tech.prirelix.global.domain.entity.truelayer

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class BankAccInfo(
    val iban: String? = null,
    val swiftBic: String? = null,
    val number: String? = null,
    val sortCode: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iban)
        dest.writeString(swiftBic)
        dest.writeString(number)
        dest.writeString(sortCode)
    }

    companion object CREATOR : Parcelable.Creator<BankAccInfo> {
        /**
         * The values are passed by position, so their order must match the writes: iban, swiftBic,
         * number, sortCode. A null written for any field reads back as null.
         */
        override fun createFromParcel(p: Parcel) = BankAccInfo(
            p.readString(),
            p.readString(),
            p.readString(),
            p.readString()
        )

        override fun newArray(size: Int): Array<BankAccInfo?> = arrayOfNulls(size)
    }
}
