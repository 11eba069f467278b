package tech.prirelix.global.domain.entity.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * The id of a one-time password sent to the user; the code itself is entered by the user.
 */
data class OtpToken(val otpId: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(otpId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtpToken> = object : Parcelable.Creator<OtpToken> {
            override fun createFromParcel(parcel: Parcel): OtpToken = OtpToken(parcel.readString()!!)

            override fun newArray(size: Int): Array<OtpToken?> = arrayOfNulls(size)
        }
    }
}
