/*
 * Holds three yes/no answers and lets Android pass them between components inside a Parcel, with
 * each flag stored as an int.
 */
package app.kyc2

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class PoliticallyExposedRelations(
    val myself: Boolean,
    val familyMember: Boolean,
    val closeAssociate: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes 1 or 0 for each flag; createFromParcel must read them back in this same order or the
     * answers get swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (myself) 1 else 0)
        writeInt(if (familyMember) 1 else 0)
        writeInt(if (closeAssociate) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PoliticallyExposedRelations> {
        /**
         * Any nonzero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): PoliticallyExposedRelations = with(parcel) {
            PoliticallyExposedRelations(
                readInt() != 0,
                readInt() != 0,
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PoliticallyExposedRelations?> =
            arrayOfNulls(size)
    }
}
