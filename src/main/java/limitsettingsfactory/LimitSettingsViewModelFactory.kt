package limitsettingsfactory

import androidx.lifecycle.ViewModel
import app.di.component2.MembershipRepository
import app.presentation.error.ErrorListener
import b70.WelneNiaM2MViewModel
import format.AmountFormatter
import format.DateFormatter
import javax.inject.Provider

/**
 * Builds the M2M plan's limit settings view model from the given providers, a new one on every
 * get(). The last argument is the provider's number in the component and selects nothing here.
 */
class LimitSettingsViewModelFactory(
    private val amountFormatter: Provider<AmountFormatter>,
    private val errorListener: Provider<ErrorListener>,
    private val membershipRepository: Provider<MembershipRepository>,
    private val dateFormatter: Provider<DateFormatter>,
    @Suppress("UNUSED_PARAMETER") id: Int,
) : Provider<ViewModel> {
    override fun get(): ViewModel = WelneNiaM2MViewModel(
        amountFormatter.get(), errorListener.get(), membershipRepository.get(), dateFormatter.get()
    )
}
