/*
 * Primary tax flow variant whose isPrimaryFlow is always true. It requires a non-null tinName and
 * records whether a secondary flow exists.
 */
package tech.prirelix.global.domain.entity.onboarding

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class PrimaryTaxFlow(
    val haveSecondary: Boolean,
    override val tinName: String,
) : CalraTorFlow(
    isPrimaryFlow = true,
    tinName = tinName,
) {

    override fun describeContents() = 0

    /**
     * isPrimaryFlow is not written because the constructor fixes it. The parcel holds
     * haveSecondary as 1/0 and then tinName, and they are read back in that order.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(if (haveSecondary) 1 else 0)
        p.writeString(tinName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrimaryTaxFlow> {
            override fun createFromParcel(p: Parcel): PrimaryTaxFlow {
                return PrimaryTaxFlow(
                    haveSecondary = p.readInt() != 0,
                    tinName = p.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PrimaryTaxFlow?> {
                return arrayOfNulls(size)
            }
        }
    }
}
