/*
 * Supplies cashback screens and dialogs with view model factories, trackers and navigator
 * factories, all taken from the app component passed in. viewModelFactory() maps each view model
 * class to a provider that builds it from two app component values plus new formatters. The inject
 * overloads store such a factory, along with other app component objects, in fragment fields. The
 * builder requires the app component and passes the saved state holder through unchanged.
 */
package cashbackdi

import androidx.lifecycle.ViewModel
import app.affiliate.intro.AffiliateIntroViewModel
import app.cashback.list.CashbackHistoryViewModel
import app.cashback.offers.CashbackAllOffersViewModel
import app.cashback.redeem.CashbackTransferViewModel
import app.cashback.redeem.ConfirmRedeemViewModel
import app.cashback.search.CashbackSearchViewModel
import app.di.component.TransactionDetailsView
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModelFragment
import app.ui.base.ViewModelFragment
import app.wrap.SavedStateHolder
import cashback.details.CashbackDetailsViewModel
import cashback.details.CashbackRefundDetailsViewModel
import cashback.transactions.TransactionFormatter
import dalvatia.DalvaTiaViewModel
import factory.MapViewModelFactory
import app.defaults2.PlaceholderViewModel
import format.AmountFormatter
import format.DateFormatter
import javax.inject.Provider
import module.FragmentModule
import welriren.OfferUiModelFactory
import zalleren.ZalleRenViewModel

/**
 * Component of the cashback screens (stats, history, details, affiliate offers, redeem), built
 * over the app component. Nothing is cached: each get() builds a new view model from the app
 * component's cashback service and error listener.
 */
class DaggerCashbackComponent(
    @Suppress("UNUSED_PARAMETER") fragmentModule: FragmentModule?,
    @JvmField val appComponent: TransactionDetailsView,
    @Suppress("UNUSED_PARAMETER") savedStateHolder: SavedStateHolder?
) {

    /**
     * Both app component values are read once per call and shared by every provider in the
     * returned map, while each provider creates its own formatter and offer model factory
     * instances every time it runs.
     */
    fun viewModelFactory(): MapViewModelFactory {
        val cashback = appComponent.provideClipboard()
        val errors = appComponent.currencyFormatter
        // The map has eleven entries, and argument order differs per view model:
        // ConfirmRedeemViewModel takes the cashback value before the errors value, and
        // CashbackTransferViewModel takes only an amount formatter.
        return MapViewModelFactory(
            mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                ZalleRenViewModel::class.java to Provider { ZalleRenViewModel(errors, cashback, AmountFormatter()) },
                CashbackHistoryViewModel::class.java to Provider { CashbackHistoryViewModel(errors, cashback, TransactionFormatter()) },
                CashbackDetailsViewModel::class.java to Provider { CashbackDetailsViewModel(errors, cashback, AmountFormatter(), DateFormatter()) },
                CashbackRefundDetailsViewModel::class.java to Provider { CashbackRefundDetailsViewModel(errors, cashback, AmountFormatter(), DateFormatter()) },
                ConfirmRedeemViewModel::class.java to Provider { ConfirmRedeemViewModel(cashback, errors) },
                CashbackTransferViewModel::class.java to Provider { CashbackTransferViewModel(AmountFormatter()) },
                DalvaTiaViewModel::class.java to Provider { DalvaTiaViewModel(AmountFormatter(), errors, cashback, OfferUiModelFactory(AmountFormatter())) },
                CashbackAllOffersViewModel::class.java to Provider { CashbackAllOffersViewModel(errors, cashback, OfferUiModelFactory(AmountFormatter())) },
                CashbackSearchViewModel::class.java to Provider { CashbackSearchViewModel(errors, cashback, OfferUiModelFactory(AmountFormatter())) },
                AffiliateIntroViewModel::class.java to Provider { AffiliateIntroViewModel(errors, cashback) },
                PlaceholderViewModel::class.java to Provider { PlaceholderViewModel() }
            )
        )
    }

    /** Sets the tracker, the view model factory and the navigator factory of a cashback screen. */
    fun <VM : BaseViewModel> inject(fragment: ViewModelFragment<VM>) {
        fragment.listenerRegistry = appComponent.eventTracker()
        // A new factory is built for each injection, so two fragments never share one factory
        // instance.
        fragment.viewModelFactory = viewModelFactory()
        fragment.navigatorFactory = appComponent.navigatorFactory()
    }

    /** The history screen's fields, and the amount formatter its list formats with. */
    fun inject(fragment: tech.prirelix.global.feature.cashback.history.CashbackHistoryFragment) {
        // The cast makes Kotlin pick the generic ViewModelFragment overload instead of this more
        // specific one, which would otherwise call itself without end.
        inject(fragment as ViewModelFragment<CashbackHistoryViewModel>)
        fragment.helper = AmountFormatter()
    }

    /** Sets the view model factory and the navigator factory of a cashback dialog. */
    fun <VM : BaseViewModel> inject(fragment: BaseViewModelFragment<VM>) {
        fragment.viewModelFactory = viewModelFactory()
        // Dialogs get no event tracker, and the navigator factory goes into the field named
        // viewModelProviderFactory.
        fragment.viewModelProviderFactory = appComponent.navigatorFactory()
    }

    class Builder {
        private var appComponent: TransactionDetailsView? = null
        private var savedStateHolder: SavedStateHolder? = null

        fun defaultsComponent(component: TransactionDetailsView): Builder = apply { appComponent = component }

        fun savedStateHolder(holder: SavedStateHolder): Builder = apply { savedStateHolder = holder }

        /**
         * The fragment module is always null here, and build() throws IllegalStateException when
         * defaultsComponent was not called.
         */
        fun build(): DaggerCashbackComponent = DaggerCashbackComponent(
            null,
            checkNotNull(appComponent) { "TransactionDetailsView must be set" },
            savedStateHolder
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers write DaggerCashbackComponent.builder() without going
         * through Companion.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
