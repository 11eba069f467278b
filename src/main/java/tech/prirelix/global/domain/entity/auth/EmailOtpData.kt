/*
 * Carries an email address and its OtpToken through a Parcel. The email is written first and
 * OtpToken then writes its own fields, so createFromParcel must read them back in that same order.
 */
package tech.prirelix.global.domain.entity.auth

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class EmailOtpData(val email: String, val otpToken: OtpToken) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        otpToken.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailOtpData> = object : Parcelable.Creator<EmailOtpData> {
            override fun createFromParcel(parcel: Parcel): EmailOtpData =
                EmailOtpData(parcel.readString()!!, OtpToken.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<EmailOtpData?> = arrayOfNulls(size)
        }
    }
}
