/*
 * Enumerates card design constants and makes them Parcelable by name: writeToParcel stores the
 * constant's name string and CREATOR rebuilds it with valueOf. Because the name crosses the parcel
 * rather than the ordinal, constants can be reordered or added freely, but renaming one breaks
 * reading data written under the old name.
 */
package tech.prirelix.global.domain.type.card

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
enum class CardDesignType: Parcelable {

    PDesign1,
    PDesign2,
    PDesign3,
    PDesign4,

    VDesign1,
    VDesign2,
    VDesign3,
    VDesign4,

    MDesign1,
    MDesign2,
    MDesign3,

    PDesign5,
    PDesign6,
    PDesign7,
    PDesign8,
    VDesign5,

    PDesign9,
    PDesign10,
    PDesign11,
    PDesign12,
    PDesign13,
    PDesign14,
    VDesign6,
    VDesign7,
    VDesign8,
    VDesign9,
    VDesign10,
    VDesign11,
    VDesign12,
    VDesign13,
    VDesign14;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CardDesignType> {
        override fun createFromParcel(parcel: Parcel): CardDesignType {
            // A null string fails on !! with NullPointerException, and an unknown name makes
            // valueOf throw IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CardDesignType?> {
            return arrayOfNulls(size)
        }
    }
}
