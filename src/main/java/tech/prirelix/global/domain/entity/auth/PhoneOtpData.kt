/*
 * Parcels a phone number together with its OtpToken into one Parcel, with the token's own field
 * nested after the phone string.
 */
package tech.prirelix.global.domain.entity.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * The phone number an OTP was sent to, with the OTP's token.
 */
data class PhoneOtpData(val phone: String, val otpToken: OtpToken) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phone)
        // The token writes its field straight into this parcel, so createFromParcel must read the
        // phone first and then hand the same parcel to OtpToken.CREATOR.
        otpToken.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneOtpData> = object : Parcelable.Creator<PhoneOtpData> {
            override fun createFromParcel(parcel: Parcel): PhoneOtpData =
                PhoneOtpData(parcel.readString()!!, OtpToken.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<PhoneOtpData?> = arrayOfNulls(size)
        }
    }
}
