package injection

import app.di.component.TransactionDetailsView
import app.lifecycle.MainApplication

/**
 * Gives the feature components the app component that the application built in onCreate.
 */
object CoreComponentHolder {
    @JvmStatic
    fun coreComponent(): TransactionDetailsView = MainApplication.component
}
