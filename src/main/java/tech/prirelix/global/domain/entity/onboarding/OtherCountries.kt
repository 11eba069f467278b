/*
 * Singleton flow variant that is neither primary nor tied to a tinName; it parcels as one
 * placeholder int.
 */
package tech.prirelix.global.domain.entity.onboarding

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
object OtherCountries : CalraTorFlow(
    isPrimaryFlow = false,
    tinName = null,
) {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<OtherCountries> {

        override fun createFromParcel(parcel: Parcel): OtherCountries {
            // Reads the marker int only to advance the parcel position, then returns the same
            // singleton instance.
            return OtherCountries.also { parcel.readInt() }
        }

        override fun newArray(size: Int): Array<OtherCountries?> {
            return arrayOfNulls(size)
        }
    }
}
