/*
 * Builds a MapViewModelFactory whose map ties six view model classes to providers that construct
 * each view model from services read off coreComponent. The services are fetched inside each
 * provider, so the core component is called only when that view model is asked for, not when the
 * factory is built. Each call of viewModelFactory makes a new factory over a new map. The module
 * argument is not used.
 */
package wittycardi

import androidx.lifecycle.ViewModel
import app.carbooking.ActionViewModel
import app.di.component.TransactionDetailsView
import app.tormero.observer.DriverViewModel
import destination.search.DestinationAddressSearchViewModel
import factory.MapViewModelFactory
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import tnc.TncViewModel
import tormero.qr.scanner.QrScannerViewModel
import tormero.rate.RateViewModel

/**
 * Component of the car-share screens (terms and cities, QR scan, destination, booking, driver,
 * rating), built over the app component. Nothing is cached: each get() builds a new view model.
 */
class TormeRoComponent(
    @JvmField val coreComponent: TransactionDetailsView,
    @Suppress("UNUSED_PARAMETER") module: Any? = null
) {
    /**
     * Returns a new factory on each call, just as viewModelFactory does, so two calls give two
     * factories that share no map.
     */
    fun componentFactory(): MapViewModelFactory = viewModelFactory()

    fun viewModelFactory(): MapViewModelFactory = MapViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            TncViewModel::class.java to Provider {
                TncViewModel(coreComponent.provideDispatchers(), coreComponent.currencyFormatter)
            },
            QrScannerViewModel::class.java to Provider {
                QrScannerViewModel(coreComponent.provideDispatchers(), coreComponent.currencyFormatter)
            },
            DestinationAddressSearchViewModel::class.java to Provider {
                // The only entry built without the core dispatchers; it takes the formatter and
                // the serializer.
                DestinationAddressSearchViewModel(coreComponent.currencyFormatter, coreComponent.provideSerializer())
            },
            ActionViewModel::class.java to Provider {
                ActionViewModel(
                    coreComponent.provideDispatchers(), coreComponent.provideSerializer(), coreComponent.provideConfig(),
                    coreComponent.currencyFormatter, coreComponent.provideClock()
                )
            },
            DriverViewModel::class.java to Provider {
                // Gets the core dispatchers and also Dispatchers.IO directly, the one dependency
                // here not taken from coreComponent.
                DriverViewModel(
                    coreComponent.provideDispatchers(), coreComponent.provideClock(), coreComponent.currencyFormatter,
                    coreComponent.provideConfig(), Dispatchers.IO
                )
            },
            RateViewModel::class.java to Provider {
                RateViewModel(coreComponent.provideDispatchers(), coreComponent.currencyFormatter)
            }
        )
    )
}
