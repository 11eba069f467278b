/*
 * Carries a key and a name string through a Parcel, writing and reading them in that order.
 */
package tech.prirelix.global.domain.entity.payment

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class KeyProperty(
    val key: String,
    val name: String
) : Parcelable {

    /**
     * The order here must match createFromParcel: key first, then name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KeyProperty> {
            override fun createFromParcel(parcel: Parcel): KeyProperty {
                return KeyProperty(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            // Returns a null-filled array of the requested size, as Parcelable.Creator expects for
            // typed arrays that are filled later.
            override fun newArray(size: Int): Array<KeyProperty?> {
                return arrayOfNulls(size)
            }
        }
    }
}
