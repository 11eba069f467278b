package unnamed

import app.di.component.TransactionDetailsView
import app.presentation.error.ErrorListener
import javax.inject.Provider

/**
 * Gives the country search the error listener from the app component, looked up again on every get().
 */
class CountryRepositoryModule(private val component: TransactionDetailsView) : Provider<ErrorListener> {
    override fun get(): ErrorListener = component.errorListener()
}
