/*
 * Carries one membership sub-configuration, made of a code, two optional fees and two optional
 * limits, and moves it across Android Parcels. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order: code, feeProRata, feePerMonth, limitInEuro,
 * limitInCount. Each nullable Amount or Int is preceded by an int flag, 0 for null and 1 for
 * present, so the reader knows whether a value follows.
 */
package tech.prirelix.global.domain.entity.membership

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import java.math.BigDecimal
import tech.prirelix.global.domain.entity.money.Amount

@KeepAnnotation
data class MembershipSubConfig(
    val code: String,
    val feeProRata: Amount?,
    val feePerMonth: Amount?,
    val limitInEuro: BigDecimal?,
    val limitInCount: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembershipSubConfig> =
            object : Parcelable.Creator<MembershipSubConfig> {

                override fun createFromParcel(parcel: Parcel): MembershipSubConfig =
                    MembershipSubConfig(
                        code = parcel.readString()!!,
                        feeProRata = if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel),
                        feePerMonth = if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel),
                        limitInEuro = parcel.readSerializable() as BigDecimal?,
                        limitInCount = if (parcel.readInt() == 0) null else parcel.readInt()
                    )

                override fun newArray(size: Int): Array<MembershipSubConfig?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        if (feeProRata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            feeProRata.writeToParcel(dest, flags)
        }
        if (feePerMonth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            feePerMonth.writeToParcel(dest, flags)
        }
        // writeSerializable accepts null, so limitInEuro needs no separate presence flag.
        dest.writeSerializable(limitInEuro)
        if (limitInCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(limitInCount)
        }
    }
}
