/*
 * Navigation direction to the learn-more destination that carries a title id and a description id.
 * Its Bundle uses the keys SelectCardLearnMoreDialogArgs.fromBundle reads, and equality compares
 * both ids.
 */
package app.cardplan2

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

class ToLearnMoreAction(val title: Int = 0, val description: Int = 0) : NavDirections {

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each access, so each read gets its own copy.
            val result = Bundle()
            result.putInt("title", this.title)
            result.putInt("description", this.description)
            return result
        }

    override val actionId: Int
        get() = R.id.toLearnMore


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToLearnMoreAction) return false

        val that = other

        if (title != that.title) return false
        return description == that.description
    }


    override fun hashCode(): Int {
        var result = title
        result = 31 * result + description
        return result
    }

    override fun toString(): String {
        return "ToLearnMore(title=$title, description=$description)"
    }
}
