/*
 * Sets the info's address to the given address, passing only that field to copy.
 */
package app.onboarding2

import tech.prirelix.global.domain.entity.onboarding.OnboardingInfo
import tech.prirelix.global.domain.entity.user.Address

internal class SetAddressUpdate(
    private val address: Address,
) : (OnboardingInfo) -> OnboardingInfo {

    override fun invoke(info: OnboardingInfo) = info.copy(address = address)
}
