/*
 * Describes the form fields of a required document set as two Parcelable types. A standard field
 * carries a name and a required flag; a client-defined field adds a label and a placeholder. Each
 * type writes its properties in declaration order in writeToParcel, and its CREATOR reads them
 * back in that same order. The required flag travels as an int: 1 for true, 0 for false. On
 * reading, any nonzero value counts as true.
 */
package app.applicant

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

/** The fields that a required document set asks the applicant to fill in. */
object DocFields {

    /** A standard applicant field (firstName, dob, ...) and whether it must be filled. */
    @KeepAnnotation
    data class QuestionnaireField(val name: String, val required: Boolean) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeInt(if (required) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<QuestionnaireField> = object : Parcelable.Creator<QuestionnaireField> {
                // Reads must follow the write order exactly. The !! throws if the name was written
                // as null, which a non-null name property rules out.
                override fun createFromParcel(parcel: Parcel): QuestionnaireField =
                    QuestionnaireField(parcel.readString()!!, parcel.readInt() != 0)

                // Creates the empty array that the Parcelable machinery fills when it unparcels
                // arrays of this type.
                override fun newArray(size: Int): Array<QuestionnaireField?> = arrayOfNulls(size)
            }
        }
    }

    /** A field that the client defined, with its own label and placeholder. */
    @KeepAnnotation
    data class CustomField(val name: String, val required: Boolean, val label: String?, val placeholder: String?) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeInt(if (required) 1 else 0)
            // Label and placeholder may be null. writeString stores a null, and readString returns
            // it as null, so these two are read without !!.
            dest.writeString(label)
            dest.writeString(placeholder)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomField> = object : Parcelable.Creator<CustomField> {
                override fun createFromParcel(parcel: Parcel): CustomField =
                    CustomField(parcel.readString()!!, parcel.readInt() != 0, parcel.readString(), parcel.readString())

                override fun newArray(size: Int): Array<CustomField?> = arrayOfNulls(size)
            }
        }
    }
}
