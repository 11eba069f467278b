/*
 * Wraps the typed passcode so it can travel in a Bundle as a Parcelable, written and read as one
 * string.
 */
package tech.prirelix.global.domain.entity.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * A passcode the user typed, passed between the create and confirm screens.
 */
data class PassCode(val passCode: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(passCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassCode> = object : Parcelable.Creator<PassCode> {
            // readString()!! throws NullPointerException if the parcel holds null at this
            // position; writeToParcel never writes one, since passCode is non-null.
            override fun createFromParcel(parcel: Parcel): PassCode = PassCode(parcel.readString()!!)

            override fun newArray(size: Int): Array<PassCode?> = arrayOfNulls(size)
        }
    }
}
