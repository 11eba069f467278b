package app.applicant.form

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import dg.b_2

@KeepAnnotation
data class RequestCodeResponse(
    @b_2("id") val id: String?,
    @b_2("createdAt") private val createdAt: String?,
    @b_2("identifier") val identifier: String?,
    @b_2("identifierType") val identifierType: String?,
    @b_2("targetType") private val targetType: String?,
    @b_2("status") val status: String?,
    @b_2("targetId") private val targetId: String?,
    @b_2("verificationCodeLength") val verificationCodeLength: Int?,
    @b_2("timeToResendInSec") val timeToResendInSec: Long?,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. A 0/1 presence flag comes
     * before each nullable number, so changing one side alone shifts every later field out of
     * line.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdAt)
        parcel.writeString(identifier)
        parcel.writeString(identifierType)
        parcel.writeString(targetType)
        parcel.writeString(status)
        parcel.writeString(targetId)
        // A 0 flag means null and no value follows. A 1 flag is followed by the value itself.
        if (verificationCodeLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(verificationCodeLength)
        }
        if (timeToResendInSec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timeToResendInSec)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestCodeResponse> = object :
            Parcelable.Creator<RequestCodeResponse> {
            override fun createFromParcel(parcel: Parcel): RequestCodeResponse {
                return RequestCodeResponse(parcel)
            }

            override fun newArray(size: Int): Array<RequestCodeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
