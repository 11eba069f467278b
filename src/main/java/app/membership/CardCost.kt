/*
 * Holds the cost of a card of a given type and optional material, with its availability, and
 * carries it across Android Parcels. writeToParcel writes the fields in declaration order and puts
 * a 0/1 presence flag before each nullable one. CardCostCreator, exposed as CREATOR, must read
 * them back in exactly that order.
 */
package app.membership

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.type.card.CardMaterialType
import tech.prirelix.global.domain.type.card.CardType

@KeepAnnotation
data class CardCost(
    val type: CardType,
    val material: CardMaterialType?,
    val available: Boolean?,
    val cost: Amount?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its name, so valueOf throws when reading if that name no longer
        // exists in CardType.
        parcel.writeString(type.name)
        if (material == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(material.name)
        }
        if (available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present flag is written as a second int, so available = false is written as 1 then
            // 0.
            parcel.writeInt(if (available) 1 else 0)
        }
        if (cost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cost.writeToParcel(parcel, flags)
        }
    }

    private class CardCostCreator : Parcelable.Creator<CardCost> {
        override fun createFromParcel(parcel: Parcel): CardCost {
            return CardCost(
                CardType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else CardMaterialType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CardCost?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardCost> = CardCostCreator()
    }
}
