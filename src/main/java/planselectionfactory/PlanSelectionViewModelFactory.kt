package planselectionfactory

import androidx.lifecycle.ViewModel
import app.cardplan2.SelectCardPlanViewModel
import app.presentation.error.ErrorListener
import format.AmountFormatter
import javax.inject.Provider
import membershipdi.DaggerMembershipComponent

/**
 * Builds the card plan selection view model, a new one on every get(). Its membership and account
 * repositories come from the app component the user-data provider reads. The last argument is the
 * provider's number in the component and selects nothing here.
 */
class PlanSelectionViewModelFactory(
    @Suppress("UNUSED_PARAMETER") amountFormatter: Provider<AmountFormatter>,
    private val userData: DaggerMembershipComponent.UserDataProvider,
    private val errorListener: Provider<ErrorListener>,
    @Suppress("UNUSED_PARAMETER") id: Int,
) : Provider<ViewModel> {
    override fun get(): ViewModel = SelectCardPlanViewModel(
        userData.appComponent.provideCityRepository(), userData.appComponent.provideCacheDeps(), errorListener.get()
    )
}
