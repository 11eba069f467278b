package reactivateplanfactory

import androidx.lifecycle.ViewModel
import app.di.component2.MembershipRepository
import app.membership.applylimit.ReactivatePlanDialogViewModel
import app.presentation.error.ErrorListener
import javax.inject.Provider

/**
 * Builds the reactivate-plan dialog's view model from the given providers, a new one on every
 * get(). The last argument is the provider's number in the component and selects nothing here.
 */
class ReactivatePlanDialogViewModelFactory(
    private val errorListener: Provider<ErrorListener>,
    private val membershipRepository: Provider<MembershipRepository>,
    @Suppress("UNUSED_PARAMETER") id: Int,
) : Provider<ViewModel> {
    override fun get(): ViewModel = ReactivatePlanDialogViewModel(errorListener.get(), membershipRepository.get())
}
