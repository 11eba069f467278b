/*
 * Wraps a country code string as a Parcelable value whose equality, hash and text form all come
 * from the code alone. The parcel holds just that one string, which CREATOR turns back into a
 * Country.
 */
package tech.prirelix.global.domain.entity.country

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
class Country(val code: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Country
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String {
        return code
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                // Throws if the parcel holds null where the code should be.
                return Country(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Shared instances; equality is by code, so a parcelled copy still equals these.
         */
        @JvmField
        val US = Country("US")
        @JvmField
        val LT = Country("LT")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }
}
