/*
 * Holds one bank payment's scheme, amount, beneficiary and remitter accounts, provider id and user
 * name, and carries it through an Android Parcel. writeToParcel writes the fields in a fixed
 * order, with the nested Amount and BankAccInfo values writing themselves inline. CREATOR reads
 * them back in that same order.
 */
package tech.prirelix.global.domain.entity.payment

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.truelayer.BankAccInfo

@KeepAnnotation
data class BankPaymentData(
    val scheme: String,
    val amount: Amount,
    val beneficiary: BankAccInfo,
    val remitter: BankAccInfo,
    val providerId: String,
    val userName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scheme)
        // Nested values are written inline with no type tag, so the reader must call each type's
        // CREATOR at exactly this position.
        amount.writeToParcel(parcel, flags)
        beneficiary.writeToParcel(parcel, flags)
        remitter.writeToParcel(parcel, flags)
        parcel.writeString(providerId)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankPaymentData> {
            override fun createFromParcel(parcel: Parcel): BankPaymentData {
                // Reads follow the write order: scheme, amount, beneficiary, remitter, providerId,
                // userName. The two BankAccInfo reads differ only by position, so swapping them
                // would exchange the accounts.
                return BankPaymentData(
                    parcel.readString()!!,
                    Amount.CREATOR.createFromParcel(parcel),
                    BankAccInfo.CREATOR.createFromParcel(parcel),
                    BankAccInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BankPaymentData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
