/*
 * Builds an explicit Intent aimed at FullScreenSupportActionsBroadcastReceiver for a notification
 * action. The action's name, the notification id and, when there is one, the push call go in as
 * extras.
 */
package navigation

import android.content.Context
import android.content.Intent
import app.consent.ChatSession
import app.intent.ChatIntentFactory
import tech.prirelix.global.domain.entity.chat.PushCall
import tech.prirelix.global.feature.call.full.FullScreenSupportActionsBroadcastReceiver

class ActionReceiverIntentFactory: ChatIntentFactory {
    override fun createChatIntent(
        context: Context,
        action: ChatSession,
        notificationId: Int,
        pushCall: PushCall?,
    ): Intent = Intent(
        context,
        FullScreenSupportActionsBroadcastReceiver::class.java
    ).apply {
        putExtra("TAG_ACTION", action.name)
        putExtra("TAG_NOTIFICATION_ID", notificationId)
        // With a null pushCall the TAG_PUSH_CALL extra is left out entirely rather than stored as
        // null.
        pushCall?.let { putExtra("TAG_PUSH_CALL", it) }
    }
}
