package app.applicant

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

/**
 * The applicant's consent to the terms: when and where it was given, to which recipients, and the
 * privacy policy text that the server holds for it (shown instead of the bundled one).
 */
@KeepAnnotation
data class Agreement(
    val createdAt: String?,
    val source: String?,
    val recipients: List<String>?,
    val privacyPolicy: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createdAt)
        dest.writeString(source)
        dest.writeStringList(recipients)
        dest.writeString(privacyPolicy)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Agreement> = object : Parcelable.Creator<Agreement> {
            override fun createFromParcel(parcel: Parcel): Agreement =
                Agreement(parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString())

            override fun newArray(size: Int): Array<Agreement?> = arrayOfNulls(size)
        }
    }
}
