/*
 * Bundles a payment id, a payment method and an amount so they can cross an Android Parcel.
 */
package judo.payment

import android.os.Parcel
import android.os.Parcelable

import app.annotation.KeepAnnotation
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.money.PaymentMethod

@KeepAnnotation
data class ThreeDSTopUp(
    val paymentId: String,
    val paymentMethod: PaymentMethod,
    val amount: Amount
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(paymentId)
        // writeParcelable records the concrete class, so readParcelable can rebuild the right
        // PaymentMethod subtype, such as SavedDebitCard.
        writeParcelable(paymentMethod, flags)
        // Amount is written inline without a class header, so the reader must call Amount.CREATOR
        // directly and keep it last.
        amount.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThreeDSTopUp> = object : Parcelable.Creator<ThreeDSTopUp> {
            override fun createFromParcel(parcel: Parcel) = ThreeDSTopUp(
                parcel.readString()!!,
                parcel.readParcelable(ThreeDSTopUp::class.java.classLoader)!!,
                Amount.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ThreeDSTopUp>(size)
        }
    }
}
