package plandetailsfactory

import androidx.lifecycle.ViewModel
import app.di.component2.MembershipRepository
import app.membership.plan.PlanDetailsViewModel
import app.presentation.error.ErrorListener
import format.AmountFormatter
import javax.inject.Provider
import membershipdi.DaggerMembershipComponent

/**
 * Builds the plan details view model, a new one on every get(). Its application and account
 * services come from the app component the user-data provider reads. The last argument is the
 * provider's number in the component and selects nothing here.
 */
class PlanDetailsViewModelFactory(
    @Suppress("UNUSED_PARAMETER") amountFormatter: Provider<AmountFormatter>,
    private val userData: DaggerMembershipComponent.UserDataProvider,
    private val membershipRepository: Provider<MembershipRepository>,
    private val errorListener: Provider<ErrorListener>,
    @Suppress("UNUSED_PARAMETER") id: Int,
) : Provider<ViewModel> {
    override fun get(): ViewModel = PlanDetailsViewModel(
        membershipRepository.get(), userData.appComponent.provideNotifier(),
        userData.appComponent.provideCacheDeps(), errorListener.get()
    )
}
