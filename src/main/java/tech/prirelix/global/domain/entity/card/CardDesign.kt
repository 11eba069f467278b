/*
 * Holds one card design and flattens it to a Parcel field by field, and createFromParcel reads the
 * fields in exactly the order writeToParcel writes them. Each nullable field is preceded by an int
 * presence flag, and enums are stored by name. The plan and the design type write their own fields
 * with no type header, so they are read by calling their creators directly.
 */
package tech.prirelix.global.domain.entity.card

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import tech.prirelix.global.domain.type.card.CardDesignType
import tech.prirelix.global.domain.type.card.CardMaterialType
import tech.prirelix.global.domain.type.card.CardType
import tech.prirelix.global.domain.type.plan.MembershipPlanType

@KeepAnnotation
data class CardDesign(
    val id: String,
    val type: CardType,
    val material: CardMaterialType?,
    val membershipPlan: MembershipPlanType?,
    val cardDesignType: CardDesignType,
    var isAvailable: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardDesign> {
            override fun createFromParcel(parcel: Parcel): CardDesign = CardDesign(
                id = parcel.readString()!!,
                type = CardType.valueOf(parcel.readString()!!),
                material = if (parcel.readInt() == 0)
                    null
                else
                    CardMaterialType.valueOf(parcel.readString()!!),
                membershipPlan = if (parcel.readInt() == 0)
                    null
                else
                    MembershipPlanType.CREATOR.createFromParcel(parcel),
                cardDesignType = CardDesignType.CREATOR.createFromParcel(parcel),
                isAvailable = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<CardDesign?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type.name)
        // Example: a null material and a present plan write 0, and then 1 followed by the plan's
        // own fields. On reading, the 0 means no material name is read.
        if (material == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(material.name)
        }
        if (membershipPlan == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            membershipPlan.writeToParcel(dest, flags)
        }
        cardDesignType.writeToParcel(dest, flags)
        dest.writeInt(if (isAvailable) 1 else 0)
    }
}
