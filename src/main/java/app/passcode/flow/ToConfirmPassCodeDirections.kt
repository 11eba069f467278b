/*
 * Navigation action to the confirm pass code destination: the action id is
 * R.id.to_confirm_pass_code and the arguments carry the pass code under the key "passCode".
 */
package app.passcode.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.PassCode

internal data class ToConfirmPassCodeDirections(val passCode: PassCode) : NavDirections {

    override val actionId get() = R.id.to_confirm_pass_code

    override val arguments get() = Bundle().apply {
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // parcelable; with neither, reading arguments throws. A new Bundle is built on each
        // access.
        when {
            Parcelable::class.java.isAssignableFrom(PassCode::class.java) ->
                putParcelable("passCode", passCode)
            Serializable::class.java.isAssignableFrom(PassCode::class.java) ->
                putSerializable("passCode", passCode as Serializable)
            else -> throw UnsupportedOperationException(
                PassCode::class.java.name + " must implement Parcelable or " +
                        "Serializable or must be an Enum."
            )
        }
    }

    override fun toString() = "ToConfirmPassCode(passCode=$passCode)"
}
