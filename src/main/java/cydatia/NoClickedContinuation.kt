/*
 * Handles a "no" answer: reads the first onboarding info from the repository, saves its US tax
 * residency as a step if one exists, then fires noClickedEvent either way.
 */
package cydatia

import kotlinx.coroutines.flow.first
import tech.prirelix.global.domain.entity.country.Country

class NoClickedContinuation(
    private val viewModel: UsPersonViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val info = viewModel.repository.getOnboardingInfo().first()
        val usResidency = info.taxResidencies.firstOrNull { it.residence == Country.US }
        if (usResidency != null) {
            viewModel.repository.saveStep(usResidency)
        }
        viewModel.noClickedEvent.value = Unit
    }
}
