/*
 * Bundles a contact id, an amount and an account into one Parcelable value. It writes no fields of
 * its own; each part writes itself in turn into the same parcel. createFromParcel calls the three
 * CREATORs in that same order, so each reader starts where the previous one stopped.
 */
package tech.prirelix.global.domain.entity.payment

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import models.Account
import tech.prirelix.global.domain.entity.money.Amount

@KeepAnnotation
data class PaymentData(
    val contactId: ContactCustomerId,
    val amount: Amount,
    val account: Account
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This code writes no marker between the parts, so a change in one part's parcel format
        // shifts every later read.
        contactId.writeToParcel(parcel, flags)
        amount.writeToParcel(parcel, flags)
        account.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentData> {
            override fun createFromParcel(parcel: Parcel): PaymentData {
                return PaymentData(
                    ContactCustomerId.CREATOR.createFromParcel(parcel),
                    Amount.CREATOR.createFromParcel(parcel),
                    Account.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PaymentData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
