/*
 * When invoked, saves EmploymentInfo.BETWEEN_1001_1500 through the view model's saveLegal and then
 * emits a click event once that call returns.
 */
package app.funds.expected

import app.onboarding.EmploymentInfo

internal class Between1001And1500ClickCoroutine(val viewModel: ExpectedFundsViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val incomeType = EmploymentInfo.BETWEEN_1001_1500
        viewModel.useCase.saveLegal(incomeType)
        viewModel.clickEvents.setValue(Unit)
    }

}
