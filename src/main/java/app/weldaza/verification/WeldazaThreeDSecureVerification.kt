/*
 * Parcelable holder for five verification strings, so the data can be written to a Parcel and
 * rebuilt from it.
 */
package app.weldaza.verification

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class WeldazaThreeDSecureVerification(
    val paymentId: String,
    val paReq: String,
    val acsUrl: String,
    val md: String,
    val termUrl: String,
) : Parcelable {
    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    /**
     * This field order is the parcel layout: createFromParcel reads the same five strings in the
     * same order, so reordering either side swaps values between fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(paymentId)
        writeString(paReq)
        writeString(acsUrl)
        writeString(md)
        writeString(termUrl)
    }

    companion object CREATOR : Parcelable.Creator<WeldazaThreeDSecureVerification> {
        /**
         * Every string must be non-null when it is read back, because a null read throws
         * NullPointerException through the !! operator.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            WeldazaThreeDSecureVerification(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
            )
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<WeldazaThreeDSecureVerification>(size)
    }
}
