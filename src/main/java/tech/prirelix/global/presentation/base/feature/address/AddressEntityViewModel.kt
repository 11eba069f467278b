/*
 * A Parcelable holder for an address made of three text lines, a postcode and a Country, written
 * and read field by field so it can travel in Bundles.
 */
package tech.prirelix.global.presentation.base.feature.address

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import tech.prirelix.global.domain.entity.country.Country

@KeepAnnotation
data class AddressEntityViewModel(
    val line1: String? = null,
    val line2: String? = null,
    val city: String? = null,
    val country: Country? = null,
    val postcode: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order line1, line2, city, country, postcode. createFromParcel must
     * read them in exactly that order, or every later field is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(line1);
        dest.writeString(line2);
        dest.writeString(city);
        dest.writeParcelable(country, flags);
        dest.writeString(postcode);
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressEntityViewModel> {

            override fun createFromParcel(source: Parcel) = source.run {
                AddressEntityViewModel(
                    line1 = source.readString(),
                    line2 = source.readString(),
                    city = source.readString(),
                    country = source.readParcelable(AddressEntityViewModel::class.java.classLoader),
                    postcode = source.readString()
                )
            }

            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            override fun newArray(size: Int) = arrayOfNulls<AddressEntityViewModel>(size)

        }
    }
}
