package cancelplanfactory

import androidx.lifecycle.ViewModel
import app.di.component2.MembershipRepository
import app.membership.applylimit.CancelPlanDialogViewModel
import app.presentation.error.ErrorListener
import javax.inject.Provider

/**
 * Builds the cancel-plan dialog's view model from the given providers, a new one on every get().
 * The last argument is the provider's number in the component and selects nothing here.
 */
class CancelPlanDialogViewModelFactory(
    private val membershipRepository: Provider<MembershipRepository>,
    private val errorListener: Provider<ErrorListener>,
    @Suppress("UNUSED_PARAMETER") id: Int,
) : Provider<ViewModel> {
    override fun get(): ViewModel = CancelPlanDialogViewModel(membershipRepository.get(), errorListener.get())
}
