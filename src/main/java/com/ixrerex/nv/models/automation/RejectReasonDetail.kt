/*
 * Holds one reject reason as a label and a detail code, so it can be passed between Android
 * components in a Parcel or stored through Java serialization.
 */
package com.ixrerex.nv.models.automation

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import java.io.Serializable

@KeepAnnotation
data class RejectReasonDetail(
    var label: String = "",
    var reasonDetailCode: String = ""
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the two strings in the same order createFromParcel reads them back; changing one
     * order without the other swaps label and reasonDetailCode.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(reasonDetailCode)
    }

    companion object CREATOR : Parcelable.Creator<RejectReasonDetail> {
        override fun createFromParcel(parcel: Parcel): RejectReasonDetail {
            return RejectReasonDetail(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RejectReasonDetail?> {
            return arrayOfNulls(size)
        }
    }
}
