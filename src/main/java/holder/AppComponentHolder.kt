package holder

import app.di.component.TransactionDetailsView
import app.lifecycle.MainApplication

/**
 * Gives the screen components the app component that the application built in onCreate.
 */
object AppComponentHolder {
    @JvmStatic
    fun appComponent(): TransactionDetailsView = MainApplication.component
}
