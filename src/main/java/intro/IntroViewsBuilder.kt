/*
 * Turns up to three optional strings into a list of text views, in the order title, subtitle,
 * text, so the list holds zero to three views. LinkFormatter formats each string before it is set,
 * and every view shares the same side margin.
 */
package intro

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.ixrevan.sns.core.widget.SNSH1TextView
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView
import links.LinkFormatter
import tech.prirelix.global.R

/**
 * The views of a camera screen's intro: the title, the subtitle and the text (each may hold HTML
 * with links), centred; an empty text gives no view.
 */
class IntroViewsBuilder(
    private val context: Context,
    private val title: String?,
    private val subtitle: String?,
    private val text: String?,
) {

    fun build(): List<View> {
        // One small margin is used for all padding. The title has none below it, while the
        // subtitle and text are padded below as well, spacing each view from the next.
        val margin = context.resources.getDimensionPixelSize(R.dimen.sns_margin_small)
        val views = mutableListOf<View>()
        if (!title.isNullOrEmpty()) {
            views += SNSH1TextView(context = context).apply {
                gravity = Gravity.CENTER
                setText(LinkFormatter.format(title, context))
                setPadding(margin, 0, margin, 0)
            }
        }
        if (!subtitle.isNullOrEmpty()) {
            views += SNSSubtitle2TextView(context = context).apply {
                gravity = Gravity.CENTER
                setText(LinkFormatter.format(subtitle, context))
                setPadding(margin, 0, margin, margin)
            }
        }
        val body = text
        if (!body.isNullOrEmpty()) {
            views += TextView(context).apply {
                gravity = Gravity.CENTER
                setText(LinkFormatter.format(body, context))
                setPadding(margin, 0, margin, margin)
            }
        }
        return views
    }
}
