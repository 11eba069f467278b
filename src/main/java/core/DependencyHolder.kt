package core

import app.di.component.TransactionDetailsView
import app.lifecycle.MainApplication

/**
 * Gives screens the app component that the application built in onCreate.
 */
object DependencyHolder {
    @JvmStatic
    fun component(): TransactionDetailsView = MainApplication.component

    /** The same component, under the name the e-mail OTP sign-in screens ask for it. */
    @JvmStatic
    fun appComponent(): TransactionDetailsView = MainApplication.component
}
