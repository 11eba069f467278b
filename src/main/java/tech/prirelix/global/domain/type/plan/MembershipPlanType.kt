/*
 * Enumerates five membership plans and makes them Parcelable by name: the constant's name string
 * is written and valueOf restores it, so reordering is harmless but renaming a constant breaks
 * reading older parcels.
 */
package tech.prirelix.global.domain.type.plan

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
enum class MembershipPlanType: Parcelable {

    EVERY1,
    M2M,
    STUDENT,
    FOOTBALL,
    GAMING;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<MembershipPlanType> {
        override fun createFromParcel(parcel: Parcel): MembershipPlanType {
            // Throws NullPointerException on a null string and IllegalArgumentException on an
            // unknown name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MembershipPlanType?> {
            return arrayOfNulls(size)
        }
    }
}
