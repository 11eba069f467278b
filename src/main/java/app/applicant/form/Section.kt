/*
 * Models one form section with its title, description, condition, delimiter flag and list of
 * FormField items, deserialized by Gson and parceled between components. writeToParcel writes five
 * strings, then the optional delimiter and the optional item list, each behind an Int presence
 * flag. The Parcel constructor consumes the same sequence, so field order on both sides must stay
 * aligned. Each item's body is written through FormField's own writeToParcel.
 */
package app.applicant.form

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import app.encoder.ParcelUtils
import com.google.gson.annotations.SerializedName

@KeepAnnotation
data class Section(
    @SerializedName("id") val id: String?,
    @SerializedName("createdAt") private val createdAt: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("condition") val condition: String?,
    @SerializedName("delimiter") val delimiter: Boolean?,
    @SerializedName("items") val items: List<FormField>?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            // The length comes right after the presence flag. The loop relies on
            // ParcelUtils.addParcelItem returning the next index and stops only when that index
            // equals length, so a length of zero reads no items.
            val length = parcel.readInt()
            val list = ArrayList<FormField>(length)
            var index = 0
            while (index != length) {
                index =
                    ParcelUtils.addParcelItem(FormField.CREATOR, parcel, list, index, 1)
            }
            list
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdAt)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(condition)
        if (delimiter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // True writes 1 then 1, false writes 1 then 0, and null writes a single 0.
            parcel.writeInt(if (delimiter) 1 else 0)
        }
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Section> = object : Parcelable.Creator<Section> {
            override fun createFromParcel(parcel: Parcel): Section {
                return Section(parcel)
            }

            override fun newArray(size: Int): Array<Section?> {
                return arrayOfNulls(size)
            }
        }
    }
}
