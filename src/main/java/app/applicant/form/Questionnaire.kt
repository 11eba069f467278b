/*
 * Gson-decoded questionnaire id with a loosely typed sections map. It is parcelled by hand as the
 * id, a presence flag, a count, and then the key/value pairs.
 */
package app.applicant.form

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import com.google.gson.annotations.SerializedName

@KeepAnnotation
data class Questionnaire(
    @SerializedName("id")
    val id: String?,

    @SerializedName("sections")
    var sections: MutableMap<String, Any?>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (sections == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // sections is a mutable var, so Kotlin cannot smart-cast it after the null check and
            // needs the non-null assertions.
            dest.writeInt(sections!!.size)
            sections!!.forEach { (key, value) ->
                dest.writeString(key)
                // writeValue accepts only types that Parcel can write, such as strings, numbers,
                // lists, maps and Parcelables; any other value makes it throw.
                dest.writeValue(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Questionnaire> {
            override fun createFromParcel(p: Parcel): Questionnaire =
                Questionnaire(
                    id = p.readString(),
                    sections =
                        if (p.readInt() == 0) null else
                            mutableMapOf<String, Any?>().apply {
                                repeat(p.readInt()) {
                                    // Keys were written from non-null String map keys, so the
                                    // assertion holds for data written by this class. The class
                                    // loader lets readValue rebuild Parcelable values.
                                    put(p.readString()!!, p.readValue(Questionnaire::class.java.classLoader))
                                }
                            }
                )

            override fun newArray(size: Int): Array<Questionnaire?> =
                arrayOfNulls(size)
        }
    }
}
