package injection

import app.di.component.TransactionDetailsView
import app.lifecycle.MainApplication

/**
 * Gives the membership screens the app component that the application built in onCreate.
 */
object Injector {
    @JvmStatic
    fun coreComponent(): TransactionDetailsView = MainApplication.component
}
