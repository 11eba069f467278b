/*
 * Identifies a contact by a customer hash and a phone number, and copies both strings through a
 * Parcel.
 */
package tech.prirelix.global.domain.entity.payment

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class ContactCustomerId(val customerHash: String, val phoneNumber: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerHash)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactCustomerId> {
            override fun createFromParcel(parcel: Parcel): ContactCustomerId {
                // Arguments are evaluated left to right, so the first string read becomes
                // customerHash and the second phoneNumber, matching writeToParcel. A null read
                // fails at the !! check.
                return ContactCustomerId(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ContactCustomerId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
