/*
 * Bundles a 3-D Secure verification with an optional save-card payload and an optional top-up
 * payload so they can pass through a Parcel. acs is written first with no flag, and each optional
 * payload follows an int flag, 0 for absent and 1 for present. createFromParcel checks that flag
 * before calling the payload's creator.
 */
package tech.prirelix.global.domain.entity.money

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import app.weldaza.verification.WeldazaThreeDSecureVerification
import judo.payment.ThreeDSSaveCard
import judo.payment.ThreeDSTopUp

@KeepAnnotation
data class ThreeDSVerification(
    val acs: WeldazaThreeDSecureVerification,
    val threeDSSaveCard: ThreeDSSaveCard?,
    val threeDSTopUp: ThreeDSTopUp?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThreeDSVerification> =
            object : Parcelable.Creator<ThreeDSVerification> {

                override fun createFromParcel(parcel: Parcel): ThreeDSVerification =
                    ThreeDSVerification(
                        acs = WeldazaThreeDSecureVerification.CREATOR.createFromParcel(parcel),
                        threeDSSaveCard = if (parcel.readInt() == 0) null else ThreeDSSaveCard.CREATOR.createFromParcel(parcel),
                        threeDSTopUp = if (parcel.readInt() == 0) null else ThreeDSTopUp.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<ThreeDSVerification?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        acs.writeToParcel(dest, flags)
        if (threeDSSaveCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            threeDSSaveCard.writeToParcel(dest, flags)
        }
        if (threeDSTopUp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The top-up is written field by field: paymentId, then paymentMethod via
            // writeParcelable, which also records its class, then amount.
            dest.writeString(threeDSTopUp.paymentId)
            dest.writeParcelable(threeDSTopUp.paymentMethod, flags)
            threeDSTopUp.amount.writeToParcel(dest, flags)
        }
    }
}
