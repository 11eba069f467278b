/*
 * Carries three boolean confirmation flags and makes them Parcelable by hand, storing each as a 1
 * or 0 int.
 */
package app.kyc2

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class ProfileDataConfirm(
    val firstNameConfirmed: Boolean,
    val lastNameConfirmed: Boolean,
    val dateOfBirthConfirmed: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here is the contract: createFromParcel reads the first name, last name and
     * date-of-birth flags in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (firstNameConfirmed) 1 else 0)
        writeInt(if (lastNameConfirmed) 1 else 0)
        writeInt(if (dateOfBirthConfirmed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ProfileDataConfirm> {
        /**
         * Any nonzero value restores to true.
         */
        override fun createFromParcel(parcel: Parcel): ProfileDataConfirm = with(parcel) {
            ProfileDataConfirm(
                readInt() != 0,
                readInt() != 0,
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProfileDataConfirm?> =
            arrayOfNulls(size)
    }
}
