/*
 * Maps each IntentFactory request to an explicit Intent for one activity: FAQ, video call,
 * full-screen support call, main screen or forced update. Only the full-screen call intent carries
 * data. It uses the TAG_PUSH_CALL and TAG_NOTIFICATION_ID keys, which are also used by
 * ActionReceiverIntentFactory.
 */
package navigation

import android.content.Context
import android.content.Intent
import app.intent.IntentFactory
import tech.prirelix.global.MainActivity
import tech.prirelix.global.domain.entity.chat.PushCall
import tech.prirelix.global.feature.call.VideoActivity
import tech.prirelix.global.feature.call.full.FullScreenSupportActivity
import tech.prirelix.global.feature.faq.FAQActivity
import tech.prirelix.global.feature.notifications.force.ForceUpdateActivity

class ActivityIntentFactory : IntentFactory {
    override fun faqIntent(context: Context): Intent = Intent(context, FAQActivity::class.java)

    override fun callIntent(context: Context): Intent = Intent(context, VideoActivity::class.java)

    override fun fullScreenCallIntent(context: Context, call: PushCall, notificationId: Int): Intent {
        return Intent(context, FullScreenSupportActivity::class.java).apply {
            putExtra("TAG_PUSH_CALL", call)
            putExtra("TAG_NOTIFICATION_ID", notificationId)
        }
    }

    /**
     * No flags are set, so a caller starting this from a non-activity Context has to add
     * FLAG_ACTIVITY_NEW_TASK itself.
     */
    override fun mainIntent(context: Context): Intent = Intent(context, MainActivity::class.java)

    override fun forceUpdateIntent(context: Context): Intent = Intent(context, ForceUpdateActivity::class.java)
}
