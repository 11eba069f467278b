/*
 * Holds an account id, a beneficiary name and IBAN and BIC bank details, and moves them through an
 * Android Parcel as four strings in a fixed order.
 */
package judo.payment

import android.os.Parcel
import android.os.Parcelable

import app.annotation.KeepAnnotation

@KeepAnnotation
data class Salary(
    val accountId: String,
    val beneficiary: String,
    val iban: String,
    val bic: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(accountId)
        writeString(beneficiary)
        writeString(iban)
        writeString(bic)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Salary> = object : Parcelable.Creator<Salary> {
            // Reads assert non-null, so a null string in the parcel throws NullPointerException.
            // writeToParcel never writes one, since all fields are non-null.
            override fun createFromParcel(parcel: Parcel) = Salary(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Salary>(size)
        }
    }
}
