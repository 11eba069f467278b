/*
 * Supplies Intents for opening screens from a Context; only the full-screen call Intent also takes
 * a push call and a notification id.
 */
package app.intent

import android.content.Context
import android.content.Intent
import tech.prirelix.global.domain.entity.chat.PushCall

interface IntentFactory {
    fun callIntent(context: Context): Intent
    fun faqIntent(context: Context): Intent
    fun mainIntent(context: Context): Intent
    fun forceUpdateIntent(context: Context): Intent
    fun fullScreenCallIntent(
        context: Context,
        pushCall: PushCall,
        notificationId: Int
    ): Intent
}
