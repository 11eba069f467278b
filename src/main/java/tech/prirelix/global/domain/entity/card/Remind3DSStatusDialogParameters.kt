/*
 * Carries the parameters for a 3DS reminder status dialog as a parcelable sealed type: Success
 * with phoneNumberLast4, or Failed with a description. Each subtype parcels its single string and
 * is read back through its own CREATOR, because the parent declares none.
 */
package tech.prirelix.global.domain.entity.card

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

sealed class Remind3DSStatusDialogParameters: Parcelable {

    @KeepAnnotation
    data class Success(val phoneNumberLast4: String): Remind3DSStatusDialogParameters() {

        companion object {
            @JvmField val CREATOR = object: Parcelable.Creator<Success> {
                // Reads the one string that writeToParcel writes; a null value throws at the !!.
                override fun createFromParcel(source: Parcel): Success = Success(source.readString()!!)
                override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(phoneNumberLast4)
        }
    }

    @KeepAnnotation
    data class Failed(val description: String): Remind3DSStatusDialogParameters() {

        companion object {
            @JvmField val CREATOR = object: Parcelable.Creator<Failed> {
                // Mirrors the single writeString of description below; a null value throws at the
                // !!.
                override fun createFromParcel(source: Parcel): Failed = Failed(source.readString()!!)
                override fun newArray(size: Int): Array<Failed?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(description)
        }
    }
}
