/*
 * Describes a priced sub-configuration within a code group, with optional limits and charges, and
 * carries it across Android Parcels. writeToParcel writes the fields in declaration order, and
 * SubConfigCreator, exposed as CREATOR, reads them in that same order. Any change to one side must
 * be matched on the other.
 */
package app.membership

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import tech.prirelix.global.domain.entity.money.Amount

@KeepAnnotation
data class SubConfig(
    val codeGroup: String,
    val membershipPlanCode: String?,
    val code: String,
    val description: String?,
    val price: Amount,
    val limitInEuro: Amount?,
    val limitInCount: Int?,
    val chargePercentage: Amount?,
    val chargeFixed: Amount?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codeGroup)
        // Nullable strings are written directly because writeString accepts null and readString
        // returns it, so they need no presence flag.
        parcel.writeString(membershipPlanCode)
        parcel.writeString(code)
        parcel.writeString(description)
        // price is non-null, so it is written at once with no presence flag before it.
        price.writeToParcel(parcel, flags)
        if (limitInEuro == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            limitInEuro.writeToParcel(parcel, flags)
        }

        if (limitInCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present limitInCount takes two ints, the flag 1 and then the value, so 5 is
            // written as 1, 5.
            parcel.writeInt(limitInCount)
        }
        if (chargePercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chargePercentage.writeToParcel(parcel, flags)
        }
        if (chargeFixed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chargeFixed.writeToParcel(parcel, flags)
        }
    }

    private class SubConfigCreator : Parcelable.Creator<SubConfig> {
        override fun createFromParcel(parcel: Parcel): SubConfig {
            return SubConfig(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                Amount.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SubConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubConfig> = SubConfigCreator()
    }
}
