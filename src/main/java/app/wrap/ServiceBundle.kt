package app.wrap

import app.intent.ChatIntentFactory
import app.intent.FragmentFactory
import app.intent.IntegerFilter
import app.intent.IntentFactory

/**
 * Groups the fragment, intent and chat-intent factories with an integer filter.
 */
class ServiceBundle(
    val first: FragmentFactory,
    val second: IntentFactory,
    val third: IntegerFilter,
    val fourth: ChatIntentFactory
)
