/*
 * When invoked, saves EmploymentInfo.BETWEEN_500_1000 through the view model's saveLegal and then
 * emits a click event once that call returns.
 */
package app.funds.expected

import app.onboarding.EmploymentInfo

internal class Between501And1000ClickCoroutine(val viewModel: ExpectedFundsViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val incomeType = EmploymentInfo.BETWEEN_500_1000
        viewModel.useCase.saveLegal(incomeType)
        viewModel.clickEvents.setValue(Unit)
    }

}
