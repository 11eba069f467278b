/*
 * Carries a call's session id, token and call type as a Parcelable so it can be passed between
 * Android components. The parcel holds three strings, and the type is stored by its enum name.
 */
package tech.prirelix.global.domain.entity.chat

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import call.CallType

@KeepAnnotation
data class PushCall(
    val sessionId: String,
    val token: String,
    val type: CallType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(token)
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<PushCall> {
        /**
         * Reads in the same order writeToParcel wrote. A null string throws on !!, and a name that
         * matches no CallType constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): PushCall {
            return PushCall(
                sessionId = parcel.readString()!!,
                token = parcel.readString()!!,
                type = CallType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PushCall?> {
            return arrayOfNulls(size)
        }
    }
}
