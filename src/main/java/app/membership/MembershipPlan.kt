/*
 * Describes a membership plan with its type, optional fee and active and available flags, and
 * carries it across Android Parcels. writeToParcel and MembershipPlanCreator, exposed as CREATOR,
 * must handle the fields in the same order: first the code string, then the type through its own
 * Parcelable methods, then a presence flag and the fee, and last the two booleans as ints.
 */
package app.membership

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.type.plan.MembershipPlanType

@KeepAnnotation
data class MembershipPlan(
    val membershipPlan: String,
    val type: MembershipPlanType,
    val fee: Amount?,
    val active: Boolean,
    val available: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(membershipPlan)
        // The type writes itself and is read back by its own CREATOR, so MembershipPlanType
        // decides its layout in the parcel.
        type.writeToParcel(parcel, flags)

        if (fee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fee.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(if (available) 1 else 0)
    }

    private class MembershipPlanCreator : Parcelable.Creator<MembershipPlan> {
        override fun createFromParcel(parcel: Parcel): MembershipPlan {
            return MembershipPlan(
                parcel.readString()!!,
                MembershipPlanType.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MembershipPlan?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembershipPlan> = MembershipPlanCreator()
    }
}
