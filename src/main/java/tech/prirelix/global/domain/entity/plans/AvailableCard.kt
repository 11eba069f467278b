/*
 * Makes a card design paired with an optional cost Parcelable by hand: writeToParcel emits the
 * design and then the cost behind a presence int, and CREATOR reads them back in that same order.
 */
package tech.prirelix.global.domain.entity.plans

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import tech.prirelix.global.domain.entity.card.CardDesign
import tech.prirelix.global.domain.entity.money.Amount

@KeepAnnotation
data class AvailableCard(
	val cardDesign: CardDesign,
	val cost: Amount?
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		cardDesign.writeToParcel(dest, flags)
		// A leading 0/1 marks whether the optional cost follows
		if (cost == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			cost.writeToParcel(dest, flags)
		}
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<AvailableCard> = object : Parcelable.Creator<AvailableCard> {
			// Reads mirror writeToParcel step for step: the design's fields come first, then the
			// marker, and any nonzero marker counts as a present Amount.
			override fun createFromParcel(source: Parcel): AvailableCard =
				AvailableCard(
					cardDesign = CardDesign.CREATOR.createFromParcel(source),
					cost = if (source.readInt() == 0) null else Amount.CREATOR.createFromParcel(source)
				)

			override fun newArray(size: Int): Array<AvailableCard?> = arrayOfNulls(size)
		}
	}
}
