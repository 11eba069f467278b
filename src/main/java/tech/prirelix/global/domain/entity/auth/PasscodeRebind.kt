/*
 * Holds a passcode, a user id and an identification token, and moves them through a Parcel as
 * three strings.
 */
package tech.prirelix.global.domain.entity.auth

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class PasscodeRebind(
    val passCode: String,
    val userId: String,
    val identificationToken: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(passCode)
        out.writeString(userId)
        out.writeString(identificationToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasscodeRebind> = object : Parcelable.Creator<PasscodeRebind> {
            override fun createFromParcel(parcel: Parcel): PasscodeRebind =
                PasscodeRebind(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<PasscodeRebind?> = arrayOfNulls(size)
        }
    }
}
