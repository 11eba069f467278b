package membershipdi

import androidx.lifecycle.ViewModel
import app.di.component.TransactionDetailsView
import app.di.component2.ExchangeRateService
import app.di.component2.MembershipRepository
import app.membership.applylimit.ApplyLimitDialogViewModel
import app.membership.applylimit.CancelPlanDialogViewModel
import app.membership.applylimit.ReactivatePlanDialogViewModel
import b70.WelneNiaM2MViewModel
import factory.MapViewModelFactory
import format.AmountFormatter
import format.DateFormatter
import javax.inject.Provider
import membership.topup.MembershipOrderTopupViewModel
import membership.topup.TopupSuccessViewModel

/**
 * Component of the membership plan screens (M2M plan, apply limit, cancel and reactivate, top up),
 * built over the app component. Nothing is cached: each get() builds a new view model.
 */
class DaggerMembershipComponent(
    @JvmField val coreComponent: TransactionDetailsView,
    @Suppress("UNUSED_PARAMETER") module: Any? = null
) {
    /** The dialogs read the app component under this name. */
    val appComponent: TransactionDetailsView get() = coreComponent

    fun viewModelFactory(): MapViewModelFactory = MapViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            WelneNiaM2MViewModel::class.java to Provider {
                WelneNiaM2MViewModel(AmountFormatter(), coreComponent.currencyFormatter, coreComponent.provideCityRepository(), DateFormatter())
            },
            ApplyLimitDialogViewModel::class.java to Provider {
                ApplyLimitDialogViewModel(
                    coreComponent.provideNetworkMonitor(), coreComponent.provideCityRepository(),
                    coreComponent.currencyFormatter, AmountFormatter(), DateFormatter()
                )
            },
            CancelPlanDialogViewModel::class.java to Provider {
                CancelPlanDialogViewModel(coreComponent.provideCityRepository(), coreComponent.currencyFormatter)
            },
            ReactivatePlanDialogViewModel::class.java to Provider {
                ReactivatePlanDialogViewModel(coreComponent.currencyFormatter, coreComponent.provideCityRepository())
            },
            MembershipOrderTopupViewModel::class.java to Provider {
                MembershipOrderTopupViewModel(AmountFormatter(), coreComponent.provideNetworkMonitor(), coreComponent.currencyFormatter)
            },
            TopupSuccessViewModel::class.java to Provider {
                TopupSuccessViewModel(
                    AmountFormatter(), coreComponent.provideNetworkMonitor(),
                    coreComponent.provideCityRepository(), coreComponent.currencyFormatter
                )
            }
        )
    )

    /*
     * The providers ReactivatePlanDialog builds its factory map from. Their names follow the
     * parameters the membership view models take them as: "repository" is the error listener,
     * "interactor" the membership repository, "user data" the account service (balances for the
     * plan fee). Each reads the app component on every get().
     */

    /** The error listener of the app component. */
    class RepositoryProvider(@JvmField val appComponent: TransactionDetailsView) : Provider<app.presentation.error.ErrorListener> {
        override fun get(): app.presentation.error.ErrorListener = appComponent.currencyFormatter
    }

    /** The membership repository of the app component. */
    class InteractorProvider(@JvmField val appComponent: TransactionDetailsView) : Provider<MembershipRepository> {
        override fun get(): MembershipRepository = appComponent.provideCityRepository()
    }

    /** The account service of the app component; the plan screens also read the app component through it. */
    class UserDataProvider(@JvmField val appComponent: TransactionDetailsView) : Provider<ExchangeRateService> {
        override fun get(): ExchangeRateService = appComponent.provideNetworkMonitor()
    }
}
