package app.onboarding2

import app.kyc2.FinancialDetails
import app.onboarding.Industry

/**
 * Without a current occupation the update is stored as is, zeros included.
 */
internal class ApplyRangeUpdate(
    private val industry: Industry,
) : (FinancialDetails) -> FinancialDetails {

    // A zero code in the update keeps the current occupation's value.
    override fun invoke(details: FinancialDetails) =
        details.copy(
            occupation = details.occupation?.let { occupation ->
                Industry(
                    code = when (industry.code) {
                        // For example, current (5, 3) and update (0, 7) give (5, 7).
                        0    -> occupation.code
                        else -> industry.code
                    },
                    subCode = when (industry.subCode) {
                        0    -> occupation.subCode
                        else -> industry.subCode
                    }
                )
            } ?: industry
        )
}
