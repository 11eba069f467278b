package faq.landing.topics

import app.faq.FaqTopicItem
import tech.prirelix.global.feature.faq.landing.FaqFragment

/**
 * Hands each new topic list to the landing's adapter.
 */
class TopicsSubmitLambda(private val fragment: FaqFragment) : (List<FaqTopicItem>) -> Unit {
    override fun invoke(items: List<FaqTopicItem>) {
        fragment.topicsAdapter.submitList(items)
    }
}
