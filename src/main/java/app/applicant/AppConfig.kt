package app.applicant

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

/**
 * The SDK server's configuration of a verification flow for the applicant: which flow it is, what
 * the first screen is, and the texts the server translates for it.
 */
@KeepAnnotation
data class AppConfig(
    val applicantId: String?,
    val flowName: String?,
    val flowType: FlowType,
    val translations: Map<String, String>?,
    /** The server's option lists by name (e.g. "genders": label by code). */
    val options: Map<String, Map<String, String>>? = null
) : Parcelable {

    /** What the flow starts with, in the order the start screen branches on. */
    enum class FlowType {
        /** The applicant's data form. */
        Applicant,

        /** The verification (email/phone confirmation and status) screens. */
        Verification,

        /** The required documents, one after another. */
        Documents
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(applicantId)
        dest.writeString(flowName)
        dest.writeString(flowType.name)
        if (translations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(translations.size)
            for ((key, value) in translations) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
        dest.writeValue(options)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppConfig> = object : Parcelable.Creator<AppConfig> {
            override fun createFromParcel(parcel: Parcel): AppConfig = AppConfig(
                parcel.readString(),
                parcel.readString(),
                FlowType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else LinkedHashMap<String, String>().apply {
                    repeat(parcel.readInt()) { put(parcel.readString()!!, parcel.readString()!!) }
                },
                @Suppress("UNCHECKED_CAST")
                (parcel.readValue(AppConfig::class.java.classLoader) as Map<String, Map<String, String>>?)
            )

            override fun newArray(size: Int): Array<AppConfig?> = arrayOfNulls(size)
        }
    }
}
