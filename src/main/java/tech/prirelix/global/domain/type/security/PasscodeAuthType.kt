/*
 * Enumerates twelve passcode authentication contexts, from login and app launch to card PIN and
 * contact-detail changes, and parcels each by its name string. CREATOR restores a constant with
 * valueOf, so constants may be added or reordered but not renamed.
 */
package tech.prirelix.global.domain.type.security

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
enum class PasscodeAuthType: Parcelable {
    FX_PAYMENT,
    CHANGE_PASSCODE,
    ENABLE_BIOMETRIC,
    CHANGE_PHONE,
    CHANGE_EMAIL,
    CHANGE_ADDRESS,
    LOGIN,
    APP_LAUNCH,
    ACTIVATE_CARD,
    REDEEM_CASHBACK,
    OPEN_CARD_PIN,
    CHANGE_CARD_PIN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PasscodeAuthType> {
        override fun createFromParcel(parcel: Parcel): PasscodeAuthType {
            // Throws NullPointerException on a null string and IllegalArgumentException on an
            // unknown name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PasscodeAuthType?> {
            return arrayOfNulls(size)
        }
    }
}
