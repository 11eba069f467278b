/*
 * Carries the response to a verification-code request, filled by Gson through the serialized names
 * and passed between Android components as a Parcelable. writeToParcel emits the seven strings in
 * declaration order, then the two nullable numbers, each preceded by an Int flag. The Parcel
 * constructor reads them back in exactly that order, so both sides must change together. CREATOR
 * is what Android uses to rebuild instances from a Parcel.
 */
package app.applicant.form

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import com.google.gson.annotations.SerializedName

@KeepAnnotation
data class RequestCodeResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("createdAt") private val createdAt: String?,
    @SerializedName("identifier") val identifier: String?,
    @SerializedName("identifierType") val identifierType: String?,
    @SerializedName("targetType") private val targetType: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("targetId") private val targetId: String?,
    @SerializedName("verificationCodeLength") val verificationCodeLength: Int?,
    @SerializedName("timeToResendInSec") val timeToResendInSec: Long?,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them. For each nullable number the first
     * readInt is the presence flag, so a 0 yields null without consuming a value.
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
        // A flag of 1 followed by the value marks presence: a code length of 6 writes 1 then 6,
        // while null writes a lone 0.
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
