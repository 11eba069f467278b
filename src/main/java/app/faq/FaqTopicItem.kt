package app.faq

import android.graphics.drawable.Drawable
import tech.prirelix.global.domain.type.faq.FaqType

/**
 * An FAQ topic with its icon, title and [FaqType].
 */
data class FaqTopicItem(
    /** Topic icon. */
    val drawable: Drawable,
    /** Topic title. */
    val title: String,
    /** Topic type. */
    val faqType: FaqType
)
