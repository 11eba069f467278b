package passcoderebind

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tech.prirelix.global.R

class ConfirmPasscodeRebindFragmentDirections private constructor() {
    companion object {
        /** Into the main screens once the device is bound to the customer again. */
        @JvmStatic
        fun fromConfirmPasscodeRebindToHome(): NavDirections = ActionOnlyNavDirections(R.id.toHome)
    }
}
