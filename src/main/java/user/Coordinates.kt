/*
 * Carries a latitude/longitude pair that can be passed between Android components as a Parcelable.
 */
package user

import android.os.Parcel
import android.os.Parcelable

import app.annotation.KeepAnnotation

@KeepAnnotation
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes latitude before longitude, and createFromParcel reads them back in that same order,
     * so changing either side alone would silently swap the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeDouble(latitude)
        writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinates> = object : Parcelable.Creator<Coordinates> {

            override fun createFromParcel(parcel: Parcel): Coordinates = Coordinates(
                latitude = parcel.readDouble(),
                longitude = parcel.readDouble(),
            )

            override fun newArray(size: Int): Array<Coordinates?> = arrayOfNulls(size)
        }
    }
}
