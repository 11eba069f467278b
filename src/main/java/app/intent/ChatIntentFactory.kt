/*
 * Builds the Intent that opens a chat for a session, given a notification id and an optional push
 * call.
 */
package app.intent

import android.content.Context
import android.content.Intent
import app.consent.ChatSession
import tech.prirelix.global.domain.entity.chat.PushCall

interface ChatIntentFactory {
    fun createChatIntent(
        context: Context,
        chatSession: ChatSession,
        notificationId: Int,
        pushCall: PushCall?
    ): Intent
}
