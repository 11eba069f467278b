package sharedeps

import app.di.component.TransactionDetailsView
import app.presentation.error.ErrorListener
import javax.inject.Provider

/**
 * Gives the invite screens the app component's error listener.
 */
class ErrorHandler(private val coreComponent: TransactionDetailsView) : Provider<ErrorListener> {
    override fun get(): ErrorListener = coreComponent.currencyFormatter
}
