/*
 * Secondary tax flow variant that is never primary and always has a non-null tinName, which is its
 * entire parcel content.
 */
package tech.prirelix.global.domain.entity.onboarding

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class SecondaryTaxFlow(
    override val tinName: String,
) : CalraTorFlow(
    isPrimaryFlow = false,
    tinName = tinName,
) {

    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(tinName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SecondaryTaxFlow> {
            override fun createFromParcel(p: Parcel): SecondaryTaxFlow {
                // The !! throws NullPointerException if the parcel holds a null string.
                // writeToParcel never writes one, because tinName is non-null.
                return SecondaryTaxFlow(tinName = p.readString()!!)
            }

            override fun newArray(size: Int): Array<SecondaryTaxFlow?> {
                return arrayOfNulls(size)
            }
        }
    }
}
