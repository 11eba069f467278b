package limitdetailsfactory

import androidx.lifecycle.ViewModel
import app.di.component2.MembershipRepository
import app.presentation.error.ErrorListener
import format.AmountFormatter
import javax.inject.Provider
import membership.limits.MembershipLimitDetailsViewModel

/**
 * Builds the limit details view model from the given providers, a new one on every get(). The
 * last argument is the provider's number in the component and selects nothing here.
 */
class LimitDetailsViewModelFactory(
    private val amountFormatter: Provider<AmountFormatter>,
    private val errorListener: Provider<ErrorListener>,
    private val membershipRepository: Provider<MembershipRepository>,
    @Suppress("UNUSED_PARAMETER") id: Int,
) : Provider<ViewModel> {
    override fun get(): ViewModel = MembershipLimitDetailsViewModel(
        amountFormatter.get(), errorListener.get(), membershipRepository.get()
    )
}
