/*
 * Carries the descriptive fields of one scan, all nullable, so it can be passed in a Parcel or
 * serialized. writeToParcel and CREATOR.createFromParcel form a pair that must list the fields in
 * the same positional order, because a Parcel keeps no field names.
 */
package com.ixrerex.nv.models.automation

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import java.io.Serializable
import java.util.Date

@KeepAnnotation
data class ScanMetaData(
    var country: String? = null,
    var idType: String? = null,
    var channel: String? = null,
    var scanReference: String? = null,
    var startedAt: Date? = null,
    var merchant: String? = null,
    var captureType: String? = null,
    var mobileDeviceDetails: String? = null,
    var prefilledData: Any? = null
) :
    Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(idType)
        parcel.writeString(channel)
        parcel.writeString(scanReference)
        // Date is not a Parcel primitive, so it goes through Java serialization; a null startedAt
        // is written as null and read back as null.
        parcel.writeSerializable(startedAt)
        parcel.writeString(merchant)
        parcel.writeString(captureType)
        parcel.writeString(mobileDeviceDetails)
        // writeValue stores a type tag with the value so the untyped prefilledData can be
        // restored, and it throws at runtime if the value's type is not one Parcel can marshal.
        parcel.writeValue(prefilledData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanMetaData> {
        override fun createFromParcel(parcel: Parcel): ScanMetaData {
            return ScanMetaData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(ScanMetaData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ScanMetaData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Prints only scanReference, for example ScanMetaData{scanReference='abc'}, and leaves every
     * other field out of logs.
     */
    override fun toString(): String {
        return "ScanMetaData{" +
                "scanReference='" + scanReference + '\''.toString() +
                '}'.toString()
    }
}
