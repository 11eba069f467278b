package tech.prirelix.global.domain.entity.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * Answer to a restore-by-email request: the id of the OTP sent by SMS and the last four digits
 * of the phone number it went to.
 */
data class EmailOtpRebindToken(
    val otpId: String,
    val last4Digits: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(otpId)
        out.writeString(last4Digits)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailOtpRebindToken> = object : Parcelable.Creator<EmailOtpRebindToken> {
            override fun createFromParcel(parcel: Parcel): EmailOtpRebindToken =
                EmailOtpRebindToken(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<EmailOtpRebindToken?> = arrayOfNulls(size)
        }
    }
}
