/*
 * Gson-decoded description of one form field, parcelled by hand so it can pass between Android
 * components. writeToParcel and CREATOR must handle the same fields in the same order. The
 * nullable Boolean and the option list are each preceded by a presence flag.
 */
package app.applicant.form

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import com.google.gson.annotations.SerializedName

@KeepAnnotation
data class FormField(
    @SerializedName("id")
    val id: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("desc")
    val description: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("required")
    val required: Boolean?,

    @SerializedName("format")
    val format: String?,

    @SerializedName("placeholder")
    val placeholder: String?,

    @SerializedName("condition")
    val condition: String?,

    @SerializedName("options")
    val options: List<FormOption>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Item(id=$id, title=$title, desc=$description, type=$type, required=$required, " +
            "format=$format, placeholder=$placeholder, condition=$condition, options=$options)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(type)
        // A nullable Boolean takes one int as a presence flag and, when present, a second int for
        // its value: false writes 1 then 0, and null writes a single 0.
        if (required == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (required) 1 else 0)
        }
        parcel.writeString(format)
        parcel.writeString(placeholder)
        parcel.writeString(condition)
        // The list is written as a presence flag, then its size, then each option in order. Each
        // FormOption writes its fields inline, with no separator between options.
        if (options == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            options.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormField> {
            // Kotlin evaluates named arguments in the order they are written, so this order must
            // mirror writeToParcel exactly.
            override fun createFromParcel(parcel: Parcel): FormField =
                FormField(
                    id = parcel.readString(),
                    title = parcel.readString(),
                    description = parcel.readString(),
                    type = parcel.readString(),
                    required = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    format = parcel.readString(),
                    placeholder = parcel.readString(),
                    condition = parcel.readString(),
                    options =
                        if (parcel.readInt() == 0) null else
                            MutableList(parcel.readInt()) {
                                FormOption.CREATOR.createFromParcel(parcel)
                            }
                )

            override fun newArray(size: Int): Array<FormField?> =
                arrayOfNulls(size)
        }
    }
}
