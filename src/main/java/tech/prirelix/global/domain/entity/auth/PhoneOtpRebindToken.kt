/*
 * Pairs an identification token with a user id and parcels them as two strings, with
 * identificationToken first.
 */
package tech.prirelix.global.domain.entity.auth

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class PhoneOtpRebindToken(
    val identificationToken: String,
    val userId: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identificationToken)
        out.writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneOtpRebindToken> = object : Parcelable.Creator<PhoneOtpRebindToken> {
            override fun createFromParcel(parcel: Parcel): PhoneOtpRebindToken =
                PhoneOtpRebindToken(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<PhoneOtpRebindToken?> = arrayOfNulls(size)
        }
    }
}
