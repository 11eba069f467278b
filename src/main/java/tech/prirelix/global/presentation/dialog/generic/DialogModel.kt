/*
 * A Parcelable description of a dialog: an image resource id, a title, a description, a required
 * primary button and an optional secondary button. ButtonModel's own parcel code writes and reads
 * each button.
 */
package tech.prirelix.global.presentation.dialog.generic

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import app.dialog.ui.ButtonModel

@KeepAnnotation
data class DialogModel(
    val imageResId: Int,
    val title: String,
    val description: String,
    val buttonPrimary: ButtonModel,
    val buttonSecondary: ButtonModel? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(imageResId)
        dest.writeString(title)
        dest.writeString(description)
        // The primary button is written with no presence marker, so the reader always expects one
        // at this point.
        buttonPrimary.writeToParcel(dest, flags)
        // The optional secondary button is preceded by an int flag: 0 means absent and 1 means a
        // button follows. For example, a dialog with one button ends its parcel with a single 0.
        buttonSecondary.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<DialogModel> {

            override fun createFromParcel(source: Parcel) = source.run {
                val buttons = ButtonModel.CREATOR


                DialogModel(
                    imageResId = source.readInt(),
                    title = source.readString() ?: "",
                    description = source.readString() ?: "",
                    buttonPrimary = buttons.createFromParcel(source),
                    buttonSecondary = when (source.readInt()) {
                        0 -> null
                        else -> buttons.createFromParcel(source)
                    },
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DialogModel>(size)

        }
    }
}
