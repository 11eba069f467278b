/*
 * Holds an optional first name, last name and birth date and parcels them by hand. writeToParcel
 * and createFromParcel must keep the same field order, since the Parcel stores no names.
 */
package tech.prirelix.global.domain.entity.onboarding

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import tech.prirelix.global.domain.entity.YearMonthDay

@KeepAnnotation
data class ProfileDataReview(
    val firstName: String? = null,
    val lastName: String? = null,
    val birthDate: YearMonthDay? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(firstName)
        p.writeString(lastName)
        // A 0 int marks a missing birth date; a 1 is followed by the YearMonthDay's own data.
        birthDate.let {
            if (it == null) {
                p.writeInt(0)
            } else {
                p.writeInt(1)
                it.writeToParcel(p, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileDataReview> {
            override fun createFromParcel(p: Parcel): ProfileDataReview {
                return ProfileDataReview(
                    firstName = p.readString(),
                    lastName = p.readString(),
                    birthDate = p.readInt().takeIf { it != 0 }?.let { YearMonthDay.CREATOR.createFromParcel(p) },
                )
            }

            override fun newArray(size: Int): Array<ProfileDataReview?> {
                return arrayOfNulls(size)
            }
        }
    }
}
