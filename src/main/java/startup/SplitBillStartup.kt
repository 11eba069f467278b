/*
 * Gives the split-bill and money request screens a view model factory built over the app
 * component. viewModelFactory maps six view model classes to providers. Each provider is a lambda
 * that calls the app component only when the factory asks for that class, so services are looked
 * up per view model, not when the map is built.
 */
package startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.component.TransactionDetailsView
import app.di.component2.SettingsStoreUseCase
import app.fenberen.contacts.FenbeRenContactsViewModel
import app.splitbill.outgoing.OutgoingRequestsViewModel
import factory.MapViewModelFactory
import fenberen.request.manage.ManageRequestViewModel
import feature.requestmoney.RequestMoneyViewModel
import format.AmountFormatter
import javax.inject.Provider
import app.presentation.error.ErrorHandler
import splitbill.incoming.IncomingRequestsViewModel
import ui.splitbill.UsersAmountViewModel

/**
 * Component of the split-the-bill and money request screens, built over the app component. Each
 * view model is made anew when a screen asks for it, from the app component's services.
 */
class SplitBillStartup(
    val appComponent: TransactionDetailsView,
    @Suppress("UNUSED_PARAMETER") module: Any?,
) {
    /**
     * The module argument is never read, so passing null changes nothing.
     */
    constructor(appComponent: TransactionDetailsView) : this(appComponent, null)

    /**
     * Each call builds a new map and a new factory.
     */
    fun viewModelFactory(): ViewModelProvider.Factory = MapViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            FenbeRenContactsViewModel::class.java to Provider {
                FenbeRenContactsViewModel(
                    appComponent.errorListener(),
                    appComponent.provideCacheDeps(),
                    appComponent.provideSessionApi(),
                )
            },
            RequestMoneyViewModel::class.java to Provider {
                // A new AmountFormatter is made for every view model built, here and in the
                // entries below that take one.
                RequestMoneyViewModel(appComponent.provideAppState(), appComponent.errorListener(), AmountFormatter())
            },
            ManageRequestViewModel::class.java to Provider {
                ManageRequestViewModel(appComponent.provideAppState(), appComponent.errorListener(), AmountFormatter())
            },
            OutgoingRequestsViewModel::class.java to Provider {
                OutgoingRequestsViewModel(appComponent.provideAppState(), appComponent.errorListener())
            },
            IncomingRequestsViewModel::class.java to Provider {
                IncomingRequestsViewModel(appComponent.provideAppState(), appComponent.errorListener())
            },
            UsersAmountViewModel::class.java to Provider {
                // This one gets a newly made ErrorHandler instead of the component's
                // errorListener. It also gets a new SettingsStoreUseCase wrapped around the
                // component's context on each build.
                UsersAmountViewModel(
                    ErrorHandler(),
                    AmountFormatter(),
                    appComponent.documentRepository(),
                    appComponent.provideSessionApi(),
                    SettingsStoreUseCase(appComponent.getContext()),
                    appComponent.provideAppState(),
                )
            },
        )
    )
}
