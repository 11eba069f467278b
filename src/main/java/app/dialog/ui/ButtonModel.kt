/*
 * Holds a button's label and optional icon resource id, and converts them to and from a Parcel.
 */
package app.dialog.ui

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class ButtonModel(val label: String, val iconResId: Int? = null) : Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ButtonModel> {

            // Fields are read in the order they were written. ButtonModel("OK", 7) is written as
            // "OK", 1, 7 and read back whole. A null label string makes the !! throw.
            override fun createFromParcel(source: Parcel) = ButtonModel(
                source.readString()!!,
                if (source.readInt() == 0) null
                else source.readInt()
            )

            override fun newArray(size: Int): Array<ButtonModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    // A leading 0 marks a missing icon, 1 is followed by the icon resource id.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(label)
        if (iconResId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(iconResId)
        }
    }
}
