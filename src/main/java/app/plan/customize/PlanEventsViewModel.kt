/*
 * Holds two Unit events, one for a selected plan and one for a cancelled plan.
 */
package app.plan.customize

import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel

class PlanEventsViewModel : BaseViewModel() {

    val planSelected = SingleLiveEvent<Unit>()

    val planCancelled = SingleLiveEvent<Unit>()
}
