package injection

import app.di.component.TransactionDetailsView
import app.lifecycle.MainApplication

/**
 * Gives the services, receivers and screens that build no component of their own the app
 * component that the application built in onCreate.
 */
object ComponentHolder {
    @JvmStatic
    fun component(): TransactionDetailsView = MainApplication.component

    @JvmStatic
    fun coreComponent(): TransactionDetailsView = MainApplication.component
}
