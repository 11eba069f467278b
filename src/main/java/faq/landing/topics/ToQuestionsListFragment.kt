package faq.landing.topics

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.faq.FaqType

/**
 * From the FAQ landing to the questions of one topic; the topic travels by its name.
 */
data class ToQuestionsListFragment(val faqType: FaqType) : NavDirections {
    override val actionId: Int
        get() = R.id.toQuestionsListFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // FaqQuestionsListFragment reads it back with FaqType.valueOf.
            putString("faqType", faqType.name)
        }
}
