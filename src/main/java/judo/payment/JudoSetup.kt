/*
 * Holds the settings for a payment session and moves them through an Android Parcel. writeToParcel
 * and createFromParcel use one fixed field order, so the two must change together.
 */
package judo.payment

import android.os.Parcel
import android.os.Parcelable

import app.annotation.KeepAnnotation

@KeepAnnotation
data class JudoSetup(
    val paymentSession: String,
    val token: String,
    val sandbox: Boolean,
    val judoId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(paymentSession)
        writeString(token)
        // The flag goes over as 1 or 0, and on read any nonzero int counts as true.
        writeInt(if (sandbox) 1 else 0)
        writeString(judoId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JudoSetup> = object : Parcelable.Creator<JudoSetup> {
            override fun createFromParcel(parcel: Parcel) = JudoSetup(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<JudoSetup>(size)
        }
    }
}
