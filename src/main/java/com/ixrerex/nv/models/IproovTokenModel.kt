/*
 * Holds a token, a url and a product type, and can be passed as a Parcelable, Java-serialized, or
 * decoded from JSON. The fields are written to and read from a Parcel in the same order: token,
 * url, productType. fromString skips unknown JSON keys and uses the defaults for missing ones, so
 * a JSON without productType gives "iproov_standard".
 */
package com.ixrerex.nv.models

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import com.ixrerex.commons.PersistWith
import kotlinx.serialization.json.Json
import java.io.Serializable

@KeepAnnotation
@PersistWith("IproovTokenModel")
@kotlinx.serialization.Serializable
data class IproovTokenModel(
    val token: String = "",
    val url: String = "",
    val productType: String = "iproov_standard",
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(token)
            writeString(url)
            writeString(productType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IproovTokenModel> {
        /**
         * The !! calls throw if a string reads back as null. writeToParcel writes only non-null
         * fields, so a parcel written by this class reads back whole.
         */
        override fun createFromParcel(parcel: Parcel): IproovTokenModel {
            return IproovTokenModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IproovTokenModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IproovTokenModel> = Creator()

        fun fromString(str: String): IproovTokenModel {
            return Json {
                ignoreUnknownKeys = true
            }.decodeFromString(serializer(), str)
        }
    }
}
