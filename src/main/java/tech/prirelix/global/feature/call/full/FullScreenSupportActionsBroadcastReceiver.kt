/*
 * Handles the DECLINE and ANSWER actions sent from the full-screen incoming-call UI. Both actions
 * close FullScreenSupportActivity when it is the current activity, then cancel the notification
 * whose id travels in the intent. ANSWER also copies the pushed call's session id, token and voice
 * flag into CallState. It then opens the call screen, clearing an already running task or building
 * a fresh back stack under it.
 */
package tech.prirelix.global.feature.call.full

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import app.consent.ChatSession
import call.CallComponent
import call.CallState
import call.CallType
import javax.inject.Inject
import app.intent.IntentFactory
import tech.prirelix.global.domain.entity.chat.PushCall
import app.lifecycle.MainApplication

class FullScreenSupportActionsBroadcastReceiver : BroadcastReceiver() {
    @Inject
    lateinit var router: IntentFactory

    /**
     * The current activity comes from the application's lifecycle callbacks. It is finished only
     * when it is the full-screen activity, and any other activity is left open.
     */
    fun finishActivityAndCancelNotification(context: Context) {
        val application = context.applicationContext as MainApplication
        val activity = application.lifecycleCallbacks.currentActivity
        if (activity != null) {
            if (activity is FullScreenSupportActivity) {
                activity.finish()
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Injection happens on every broadcast, before ANSWER reads router.
        CallComponent.get().injectFullScreenActions(this)
        // A missing "TAG_ACTION" extra throws through !!, and a name that is not a ChatSession
        // constant makes valueOf throw.
        when (ChatSession.valueOf(
            intent.getStringExtra("TAG_ACTION")!!
        )) {
            ChatSession.DECLINE -> {
                finishActivityAndCancelNotification(context)

                val notificationId =
                    intent.getIntExtra("TAG_NOTIFICATION_ID", -1)
                // The hasExtra check ensures the -1 default is never passed to cancel.
                if (intent.hasExtra("TAG_NOTIFICATION_ID")) {
                    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                        notificationId
                    )
                }
            }
            ChatSession.ANSWER -> {
                finishActivityAndCancelNotification(context)

                // Cancel notification
                val notificationId =
                    intent.getIntExtra("TAG_NOTIFICATION_ID", -1)
                if (intent.hasExtra("TAG_NOTIFICATION_ID")) {
                    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                        notificationId
                    )
                }
                // A missing "TAG_PUSH_CALL" extra throws here. CallState must be filled before the
                // call screen starts, because CallService builds its credentials from CallState
                // when it is constructed.
                val call = intent.getParcelableExtra<PushCall>("TAG_PUSH_CALL")!!
                CallState.sessionId = call.sessionId
                CallState.token = call.token
                CallState.isAudioCall = call.type == CallType.VOICE

                // Redirect according to app's current state
                val manager = (context.applicationContext as MainApplication).lifecycleCallbacks

                // Other activities besides the full screen one mean the app task is already running
                val isFullScreenOnTop = manager.currentActivity is FullScreenSupportActivity
                val activityCount = manager.startedCount
                // With the full-screen activity on top, that activity itself counts as one, so a
                // startedCount of 1 means there is no other task (false) and 2 means there is
                // (true). Otherwise, any count above 0 is true.
                val isTaskRunningInBackStack =
                    (isFullScreenOnTop && activityCount > 1) || (!isFullScreenOnTop && activityCount > 0)
                if (isTaskRunningInBackStack) {
                    // NEW_TASK is required when starting an activity from a receiver's context.
                    // CLEAR_TASK removes the existing task's activities, so the call screen
                    // becomes the task's root.
                    context.startActivity(
                        router.callIntent(context).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
                    )
                } else {
                    // With no running task, the main screen's parent stack is placed under the call, so
                    // Back from the call goes to the main screen instead of leaving the app.
                    TaskStackBuilder.create(context)
                        .addNextIntentWithParentStack(router.mainIntent(context))
                        .addNextIntent(router.callIntent(context))
                        .startActivities()
                }
            }
        }

    }
}
