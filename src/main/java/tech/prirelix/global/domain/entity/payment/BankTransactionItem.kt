/*
 * Pairs a payment URL and a bank account id with the BankPaymentData they belong to, and carries
 * all three through a Parcel. The two strings are written first and the payment data follows
 * inline. createFromParcel reads the strings in that order and passes the rest of the parcel to
 * BankPaymentData.CREATOR.
 */
package tech.prirelix.global.domain.entity.payment

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class BankTransactionItem(
    val paymentUrl: String,
    val bankAccountId: String,
    val paymentData: BankPaymentData
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentUrl)
        parcel.writeString(bankAccountId)
        paymentData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankTransactionItem> {
            override fun createFromParcel(parcel: Parcel): BankTransactionItem {
                // Both properties are non-null, so the writer never stores a null string here.
                return BankTransactionItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    BankPaymentData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<BankTransactionItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
