/*
 * Models the outcome of adding a card through Google Pay as a parcelable sealed type: either the
 * Cancelled singleton or a Failure with a reason and a description. The parent declares no
 * CREATOR, so each subtype is read back through its own creator. Each writeToParcel must write
 * exactly what its creator reads.
 */
package tech.prirelix.global.domain.entity.card

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

sealed class AddCardGooglePayResult: Parcelable {

    @KeepAnnotation
    object Cancelled: AddCardGooglePayResult() {

        @JvmField val CREATOR = object: Parcelable.Creator<Cancelled> {
            override fun createFromParcel(source: Parcel): Cancelled {
                // Only a marker int is written for the singleton
                source.readInt()
                return Cancelled
            }

            override fun newArray(size: Int): Array<Cancelled?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value is ignored when read; it only has to match the single readInt in
            // createFromParcel.
            dest.writeInt(1)
        }
    }

    @KeepAnnotation
    data class Failure(val reason: String, val description: String): AddCardGooglePayResult() {

        companion object {
            @JvmField val CREATOR = object: Parcelable.Creator<Failure> {
                // Reads reason and then description, the same order writeToParcel uses; a null
                // string here throws at the !!.
                override fun createFromParcel(source: Parcel): Failure = Failure(
                    reason = source.readString()!!,
                    description = source.readString()!!
                )

                override fun newArray(size: Int): Array<Failure?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(reason)
            dest.writeString(description)
        }
    }
}
