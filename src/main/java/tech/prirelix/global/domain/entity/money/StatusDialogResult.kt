/*
 * Models a status dialog outcome as either Success with a message or Failed with an optional
 * description and a flag that ends the flow on dismiss. Each subclass carries its own CREATOR, so
 * a parcel is rebuilt through the concrete subclass's creator.
 */
package tech.prirelix.global.domain.entity.money

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

sealed class StatusDialogResult : Parcelable {
    @KeepAnnotation
    data class Success(val message: String) : StatusDialogResult() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Success> =
                object : Parcelable.Creator<Success> {
                    override fun createFromParcel(parcel: Parcel): Success =
                        Success(requireNotNull(parcel.readString()))

                    override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(message)
        }
    }

    @KeepAnnotation
    data class Failed(val description: String?, val exitFlowWhenDismiss: Boolean = false) : StatusDialogResult() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Failed> =
                object : Parcelable.Creator<Failed> {
                    override fun createFromParcel(parcel: Parcel): Failed =
                        Failed(parcel.readString(), parcel.readInt() != 0)

                    override fun newArray(size: Int): Array<Failed?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(description)
            dest.writeInt(if (exitFlowWhenDismiss) 1 else 0)
        }
    }
}
