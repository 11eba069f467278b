/*
 * Runs the continue action of the TIN option screen on RenbeTorOptionViewModel: it picks the TIN
 * to pass on, then branches on calraTorFlow. OtherCountries only emits a TaxResidence through
 * taxResidenceEvent, while primary and secondary flows first save through requestTin and then post
 * a navigation direction.
 */
package renbetor

import androidx.navigation.ActionOnlyNavDirections
import app.kyc2.TaxResidence
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.onboarding.OtherCountries
import tech.prirelix.global.domain.entity.onboarding.PrimaryTaxFlow
import tech.prirelix.global.domain.entity.onboarding.SecondaryTaxFlow

internal suspend fun RenbeTorOptionViewModel.continueClicked() {
    val isTinNumberEmpty = tinNumber.value.isNullOrEmpty()

    // The typed TIN is passed on only when it is non-empty and the reason is UNABLE_TO_OBTAIN; in
    // every other case null is sent.
    val tin = if (!isTinNumberEmpty && isUnableToObtain()) {
        tinNumber.value
    } else {
        null
    }

    when (val flow = calraTorFlow.value) {
        OtherCountries -> {
            taxResidenceEvent.value = TaxResidence(
                residence = country.value!!,
                value = tin,
                tinType = reason.value!!
            )
        }

        is PrimaryTaxFlow -> {
            // requestTin suspends until the save returns, so the direction is posted only
            // afterwards; if the save throws, no navigation is set.
            requestTin(tin)
            navigationEvent.value =
                if (flow.haveSecondary) {
                    ActionOnlyNavDirections(R.id.to_secondaryTaxNumberFragment)
                } else {
                    ActionOnlyNavDirections(R.id.to_confirmUsPersonFragment)
                }
        }

        is SecondaryTaxFlow -> {
            requestTin(tin)
            navigationEvent.value = ActionOnlyNavDirections(R.id.to_confirmUsPersonFragment)
        }

        else -> {}
    }
}

/** The continue click of the TIN option screen, run by its binding. */
internal class ContinueClickedCoroutine(val viewModel: RenbeTorOptionViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.continueClicked()
    }

}
