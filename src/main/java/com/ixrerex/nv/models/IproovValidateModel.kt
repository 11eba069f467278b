/*
 * Carries a validation result (a pass flag, a base64 image string and a failure reason) and packs
 * it into an Android Parcel, with CREATOR rebuilding it in the same field order.
 */
package com.ixrerex.nv.models

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import com.ixrerex.commons.PersistWith
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
@KeepAnnotation
@PersistWith("IproovValidateModel")
data class IproovValidateModel(
    val passed: Boolean = false,
    val imageBase64: String = "",
    val failureReason: String = ""
) : Parcelable, JavaSerializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as an int, 1 or 0. Fields must be written in the same order
        // createFromParcel reads them, or values shift into the wrong fields.
        parcel.writeInt(if (passed) 1 else 0)
        parcel.writeString(imageBase64)
        parcel.writeString(failureReason)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<IproovValidateModel> {

            override fun createFromParcel(parcel: Parcel): IproovValidateModel {
                return IproovValidateModel(
                    passed = parcel.readInt() != 0,
                    imageBase64 = parcel.readString() ?: "",
                    failureReason = parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<IproovValidateModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
