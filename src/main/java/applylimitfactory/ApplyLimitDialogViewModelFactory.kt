package applylimitfactory

import androidx.lifecycle.ViewModel
import app.di.component2.ExchangeRateService
import app.di.component2.MembershipRepository
import app.membership.applylimit.ApplyLimitDialogViewModel
import app.presentation.error.ErrorListener
import format.AmountFormatter
import format.DateFormatter
import javax.inject.Provider

/**
 * Builds the apply-limit dialog's view model from the given providers, a new one on every get().
 * The last argument is the provider's number in the component and selects nothing here.
 */
class ApplyLimitDialogViewModelFactory(
    private val accountService: Provider<ExchangeRateService>,
    private val membershipRepository: Provider<MembershipRepository>,
    private val errorListener: Provider<ErrorListener>,
    private val amountFormatter: Provider<AmountFormatter>,
    private val dateFormatter: Provider<DateFormatter>,
    @Suppress("UNUSED_PARAMETER") id: Int,
) : Provider<ViewModel> {
    override fun get(): ViewModel = ApplyLimitDialogViewModel(
        accountService.get(), membershipRepository.get(), errorListener.get(),
        amountFormatter.get(), dateFormatter.get()
    )
}
