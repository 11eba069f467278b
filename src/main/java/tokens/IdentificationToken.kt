/*
 * Lets a one-string identification token pass through an Android Parcel. writeToParcel writes the
 * string and CREATOR reads it back, so both must change together if fields are added.
 */
package tokens

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class IdentificationToken(
    val identificationToken: String,
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identificationToken)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IdentificationToken?> = ParcelCreator()
    }

    private class ParcelCreator : Parcelable.Creator<IdentificationToken?> {
        override fun createFromParcel(parcel: Parcel): IdentificationToken {
            // The !! throws NullPointerException if a null string was read.
            return IdentificationToken(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IdentificationToken?> {
            return arrayOfNulls<IdentificationToken>(size)
        }
    }
}
