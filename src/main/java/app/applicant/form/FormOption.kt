/*
 * Gson-decoded value and title for one of a field's choices, parcelled as two strings.
 */
package app.applicant.form

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import com.google.gson.annotations.SerializedName

@KeepAnnotation
data class FormOption(
    @SerializedName("value")
    val value: String?,

    @SerializedName("title")
    val title: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String = "Option(value=$value, title=$title)"

    /**
     * Writes no presence flag or length, so FormField's reader expects exactly two strings per
     * option; adding a field here changes that layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormOption> {
            // Reads in the same order as writeToParcel: value, then title.
            override fun createFromParcel(p: Parcel): FormOption =
                FormOption(
                    value = p.readString(),
                    title = p.readString()
                )

            override fun newArray(size: Int): Array<FormOption?> =
                arrayOfNulls(size)
        }
    }
}
