package call.fullscreen.actions

import androidx.core.app.TaskStackBuilder
import call.CallState
import call.CallType
import tech.prirelix.global.domain.entity.chat.PushCall
import tech.prirelix.global.feature.call.full.FullScreenSupportActivity
import tech.prirelix.global.feature.call.full.FullScreenSupportFragment
import app.lifecycle.MainApplication

class FullScreenOpenChatAction(
    private val fragment: FullScreenSupportFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Throws if the activity was started without a PushCall under this key.
        val pushCall = fragment.requireActivity().intent.getParcelableExtra<PushCall>("TAG_PUSH_CALL")!!
        // CallState is filled before any activity is started, so the screens launched below can
        // read the session.
        CallState.sessionId = pushCall.sessionId
        CallState.token = pushCall.token
        CallState.isAudioCall = pushCall.type == CallType.VOICE

        // The notification is cancelled before navigating, so it stays gone whichever branch runs.
        FullScreenSupportFragment.cancelNotification(fragment)

        val context = fragment.requireContext()
        val mainLifecycleCallbacks = (fragment.requireContext().applicationContext as MainApplication)
            .lifecycleCallbacks
        val intentFactory = fragment.router
        // The app is already running when another activity besides the full-screen one is started
        val isFullScreenActivity = mainLifecycleCallbacks.currentActivity is FullScreenSupportActivity
        val activityStarted =
            if (isFullScreenActivity) mainLifecycleCallbacks.startedCount > 1
            else mainLifecycleCallbacks.startedCount > 0
        if (activityStarted) {
            context.startActivity(
                intentFactory.callIntent(context)
            )
        } else {
            // Cold start: builds the main screen with its parents, then the call on top, so Back from
            // the call lands in the main screen.
            TaskStackBuilder.create(context).apply {
                addNextIntentWithParentStack(intentFactory.mainIntent(context))
                addNextIntent(intentFactory.callIntent(context))
            }.startActivities()
        }

        // Always closes the full-screen activity, whichever branch was taken.
        fragment.requireActivity().finish()
    }
}
