package unnamed

import app.di.component.TransactionDetailsView
import app.di.component2.LocationRepository
import javax.inject.Provider

/**
 * Gives the country search the location repository from the app component, looked up again on every get().
 */
class CountrySourceModule(private val component: TransactionDetailsView) : Provider<LocationRepository> {
    override fun get(): LocationRepository = component.provideConfig()
}
