package sharedeps

import app.di.component.TransactionDetailsView
import app.di.component2.EventTracker
import javax.inject.Provider

/**
 * Gives the invite screens the app component's event tracker.
 */
class CustomerRepository(private val coreComponent: TransactionDetailsView) : Provider<EventTracker> {
    override fun get(): EventTracker = coreComponent.eventTracker()
}
