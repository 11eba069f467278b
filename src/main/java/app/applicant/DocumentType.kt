package app.applicant

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

/**
 * The type of a required document set ("IDENTITY", "SELFIE", "PROOF_OF_RESIDENCE", ...), as the
 * server names it. Written to a parcel as the bare value string.
 */
@KeepAnnotation
data class DocumentType(val value: String) : Parcelable {

    /** The step id, the same string as value. */
    val id: String get() = value

    /** Sets that are captured on video (selfie and liveness steps). */
    fun isVideoType(): Boolean = value == TYPE_SELFIE || value == TYPE_VIDEO_SELFIE || value == TYPE_LIVENESS

    /** A set the applicant is asked for (every named set the server lists). */
    fun isRequired(): Boolean = value.isNotEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = value

    companion object {
        const val TYPE_IDENTITY = "IDENTITY"
        const val TYPE_SELFIE = "SELFIE"
        const val TYPE_VIDEO_SELFIE = "VIDEO_SELFIE"
        const val TYPE_LIVENESS = "FACE_LIVENESS"
        const val TYPE_PROOF_OF_RESIDENCE = "PROOF_OF_RESIDENCE"

        @JvmStatic
        fun of(value: String?): DocumentType = DocumentType(value.orEmpty())

        @JvmStatic
        fun fromValue(value: String?): DocumentType = of(value)

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentType> = object : Parcelable.Creator<DocumentType> {
            override fun createFromParcel(parcel: Parcel): DocumentType = DocumentType(parcel.readString()!!)
            override fun newArray(size: Int): Array<DocumentType?> = arrayOfNulls(size)
        }
    }
}
