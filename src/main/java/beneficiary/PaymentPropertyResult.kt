/*
 * Pairs a string key with a KeyProperty and makes the pair Parcelable by hand: writeToParcel
 * writes the key and then lets the property write itself.
 */
package beneficiary

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import tech.prirelix.global.domain.entity.payment.KeyProperty

@KeepAnnotation
data class PaymentPropertyResult(
    val key:String,
    val option: KeyProperty
): Parcelable {
    override fun describeContents(): Int =0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        option.writeToParcel(dest,flags)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentPropertyResult> {
            // Reads must follow the same order as writeToParcel, key first; the !! throws if the
            // key was written as null.
            override fun createFromParcel(source: Parcel) =
                PaymentPropertyResult(
                    source.readString()!!,
                    KeyProperty.CREATOR.createFromParcel(source))
            override fun newArray(size: Int) = arrayOfNulls<PaymentPropertyResult>(size)
        }
    }
}
