package auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tech.prirelix.global.domain.type.security.PasscodeAuthType

/**
 * What the passcode screen hands back under "auth_identity": the identifier it produced (null when
 * none was entered) and the auth type the screen was opened for.
 */
@Parcelize
data class AuthIdentity(
    val identifier: String?,
    val authType: PasscodeAuthType
) : Parcelable
