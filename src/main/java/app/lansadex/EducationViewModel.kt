/*
 * Holds six one-shot events with no payload, one per education destination, so observers react to
 * each firing.
 */
package app.lansadex

import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent

class EducationViewModel : BaseViewModel() {

    val subjectListEvent = SingleLiveEvent<Unit>()
    val trophiesEvent = SingleLiveEvent<Unit>()
    val leaderboardEvent = SingleLiveEvent<Unit>()
    val newsEvent = SingleLiveEvent<Unit>()
    val challengesEvent = SingleLiveEvent<Unit>()
    val quizzesEvent = SingleLiveEvent<Unit>()
}
