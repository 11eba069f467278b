package app.onboarding2

import app.kyc2.FinancialDetails
import app.onboarding.Industry

/**
 * Without a current occupation the update is stored as is, nulls included.
 */
internal class ApplyRangeUpdate(
    private val industry: Industry,
) : (FinancialDetails) -> FinancialDetails {

    // A null part in the update keeps the current occupation's value.
    override fun invoke(details: FinancialDetails) =
        details.copy(
            occupation = details.occupation?.let { occupation ->
                Industry(
                    employeeSequence = when (industry.employeeSequence) {
                        // For example, current (WORKER, IT) and update (null, FINANCE) give
                        // (WORKER, FINANCE).
                        null -> occupation.employeeSequence
                        else -> industry.employeeSequence
                    },
                    hierarchyResidence = when (industry.hierarchyResidence) {
                        null -> occupation.hierarchyResidence
                        else -> industry.hierarchyResidence
                    }
                )
            } ?: industry
        )
}
