/*
 * Callback that hands a ThreeDSVerification back to the previous screen under "3DS_RESULT_EXTRA"
 * and then navigates up.
 */
package threedsecure

import androidx.navigation.fragment.NavHostFragment
import app.logging.Logger
import tech.prirelix.global.domain.entity.money.ThreeDSVerification
import tech.prirelix.global.feature.topUp.verification.ThreeDSecureVerificationFragment

class VerificationResultLambda(
    private val fragment: ThreeDSecureVerificationFragment
) : Function1<ThreeDSVerification, Unit> {
    override fun invoke(verification: ThreeDSVerification) {
        val backStackEntry = NavHostFragment.findNavController(fragment).previousBackStackEntry
        // Unlike the tax residence callback, a missing previous entry is only logged as an error;
        // navigateUp still runs.
        backStackEntry?.savedStateHandle?.set("3DS_RESULT_EXTRA", verification)
            ?: Logger.root.error("Failed to setSavedStateHandleValue as resolved backStackEntry is null")

        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
