/*
 * Holds a payment id, a card id, a card number and a CVV, and moves them through an Android Parcel
 * as four strings.
 */
package judo.payment

import android.os.Parcel
import android.os.Parcelable

import app.annotation.KeepAnnotation

@KeepAnnotation
data class ThreeDSSaveCard(
    val paymentId: String,
    val cardId: String,
    val pan: String,
    val cvv: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(paymentId)
        writeString(cardId)
        writeString(pan)
        writeString(cvv)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThreeDSSaveCard> = object : Parcelable.Creator<ThreeDSSaveCard> {
            // Fields are read in the same order writeToParcel writes them, and a null string in
            // the parcel makes the non-null assertions throw.
            override fun createFromParcel(parcel: Parcel) = ThreeDSSaveCard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ThreeDSSaveCard>(size)
        }
    }
}
