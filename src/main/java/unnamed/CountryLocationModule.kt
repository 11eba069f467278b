package unnamed

import app.di.component.TransactionDetailsView
import app.di.component2.ProfileRepository
import javax.inject.Provider

/**
 * Gives the country search the profile repository, which knows the countries from the app component, looked up again on every get().
 */
class CountryLocationModule(private val component: TransactionDetailsView) : Provider<ProfileRepository> {
    override fun get(): ProfileRepository = component.provideAppConfig()
}
