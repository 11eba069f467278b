/*
 * Holds a bank provider's identity and display data and makes it Parcelable by hand: writeToParcel
 * writes the four strings in a fixed order, and CREATOR reads them back in that same order.
 */
package app.banking

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class BankProvider(
    val displayName: String?,
    val providerId: String,
    val logoUri: String?,
    val country: String?
) : Parcelable {
    override fun toString() =
        "BankAccProvider(displayName=$displayName, providerId=$providerId, logoUri=$logoUri, country=$country)"
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(displayName)
            writeString(providerId)
            writeString(logoUri)
            writeString(country)
        }
    }
    companion object CREATOR : Parcelable.Creator<BankProvider> {
        override fun createFromParcel(parcel: Parcel): BankProvider {
            // Only providerId is asserted non-null on read, so a parcel holding null in that slot
            // throws NullPointerException; the other three fields may come back null.
            return BankProvider(parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString())
        }
        override fun newArray(size: Int) = arrayOfNulls<BankProvider?>(size)
    }
}
