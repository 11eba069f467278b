/*
 * Navigation directions for the toLearnMore action, whose arguments carry the title and
 * description string resource ids as ints; both default to 0.
 */
package app.membership.plan

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToLearnMoreAction(
    val title: Int = 0,
    val description: Int = 0,
) : NavDirections {
    override val actionId: Int get() = R.id.toLearnMore

    /**
     * A fresh Bundle is built on every read, under the keys title and description.
     */
    override val arguments: Bundle get() =
        Bundle().apply {
            putInt("title", title)
            putInt("description", description)
        }

    override fun toString(): String = "ToLearnMore(title=$title, description=$description)"
}
