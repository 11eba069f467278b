/*
 * Holds a membership order whose mutable fields are filled in step by step, and flattens it to a
 * Parcel and back. writeToParcel writes the plan, the account number, each optional section behind
 * a 0/1 marker, the 3DS password and the acceptance flag. CREATOR must read these in exactly the
 * same sequence. A Parcel carries no field names, so one shifted read misreads every later value.
 */
package tech.prirelix.global.domain.entity.plans

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import app.model2.DeliveryType
import app.membership.MembershipPlan
import app.membership.SubConfig
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.user.Address

@KeepAnnotation
data class MembershipPlanOrder(
	var plan: MembershipPlan,
	var accountNumber: String? = null,
	var address: Address? = null,
	var deliveryType: DeliveryType? = null,
	var deliveryCost: Amount? = null,
	var card: AvailableCard? = null,
	var subconfigs: MutableList<SubConfig>? = null,
	var password3DS: String? = null,
	var summaryAccepted: Boolean = false,
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		plan.writeToParcel(dest, flags)
		// writeString stores null itself, so accountNumber and password3DS need no separate
		// marker.
		dest.writeString(accountNumber)
		// Each optional value is preceded by a 0/1 presence marker
		val address = this.address
		if (address == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			address.writeToParcel(dest, flags)
		}
		val deliveryType = this.deliveryType
		if (deliveryType == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The enum is stored by its name, so valueOf on the reading side throws
			// IllegalArgumentException for any name not in DeliveryType.
			dest.writeString(deliveryType.name)
		}
		val deliveryCost = this.deliveryCost
		if (deliveryCost == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			deliveryCost.writeToParcel(dest, flags)
		}
		val card = this.card
		if (card == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			card.writeToParcel(dest, flags)
		}
		val subconfigs = this.subconfigs
		if (subconfigs == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The count comes before the elements so the reader knows how many SubConfig entries
			// to consume; for example, two subconfigs write 1, 2, and then each entry.
			dest.writeInt(subconfigs.size)
			for (subconfig in subconfigs) {
				subconfig.writeToParcel(dest, flags)
			}
		}
		dest.writeString(password3DS)
		// The boolean is stored as an int, and the reader treats any nonzero value as true.
		dest.writeInt(if (summaryAccepted) 1 else 0)
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<MembershipPlanOrder> = object : Parcelable.Creator<MembershipPlanOrder> {
			override fun createFromParcel(source: Parcel): MembershipPlanOrder =
				MembershipPlanOrder(
					plan = MembershipPlan.CREATOR.createFromParcel(source),
					accountNumber = source.readString(),
					address = if (source.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(source),
					deliveryType = if (source.readInt() == 0) null else DeliveryType.valueOf(source.readString()!!),
					deliveryCost = if (source.readInt() == 0) null else Amount.CREATOR.createFromParcel(source),
					card = if (source.readInt() == 0) null else AvailableCard.CREATOR.createFromParcel(source),
					subconfigs = if (source.readInt() == 0) null else {
						// An empty list round-trips as marker 1 with count 0, which gives an empty
						// ArrayList rather than null.
						val size = source.readInt()
						val list = ArrayList<SubConfig>(size)
						for (index in 0 until size) {
							list.add(SubConfig.CREATOR.createFromParcel(source))
						}
						list
					},
					password3DS = source.readString(),
					summaryAccepted = source.readInt() != 0
				)

			override fun newArray(size: Int): Array<MembershipPlanOrder?> = arrayOfNulls(size)
		}
	}
}
