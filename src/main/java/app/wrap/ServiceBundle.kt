/*
 * Groups a fragment factory, two intent factories and a screen-id filter into one object. Its
 * references cannot be reassigned, and @JvmField exposes them to Java as plain fields.
 */
package app.wrap

import app.intent.ChatIntentFactory
import app.intent.FragmentFactory
import app.intent.IntegerFilter
import app.intent.IntentFactory

class ServiceBundle(
    @JvmField val fragmentFactory: FragmentFactory,
    @JvmField val activityIntentFactory: IntentFactory,
    @JvmField val screenIdFilter: IntegerFilter,
    @JvmField val actionReceiverIntentFactory: ChatIntentFactory
)
