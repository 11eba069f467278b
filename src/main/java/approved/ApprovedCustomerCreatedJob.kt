/*
 * Initializes the app, records the Finish screen action, then fires the one-shot customer-created
 * event, in that order.
 */
package approved

import app.analytics.screen.ScreenAction

class ApprovedCustomerCreatedJob(private val viewModel: ApprovedViewModel) {
    suspend fun run() {
        viewModel.repository.initializeApp()
        viewModel.eventTracker.trackScreen(ScreenAction.Finish)
        viewModel.customerCreatedEvents.value = Unit
    }
}
