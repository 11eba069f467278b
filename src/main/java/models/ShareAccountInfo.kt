/*
 * Account details for sharing, passed as a Parcelable whose fields are written and read in one
 * fixed order.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class ShareAccountInfo(
    val userName: String,
    val iban: String,
    val address: String?,
    val country: String?,
    val bic: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareAccountInfo> {
            // Reads follow writeToParcel's order. userName, iban and bic use !!, so a null there
            // throws, while address and country may stay null.
            override fun createFromParcel(parcel: Parcel) = ShareAccountInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ShareAccountInfo?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userName)
        dest.writeString(iban)
        dest.writeString(address)
        dest.writeString(country)
        dest.writeString(bic)
    }

    override fun describeContents(): Int = 0
}
