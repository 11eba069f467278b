/*
 * Holds the learn-more dialog's title and description ids and rebuilds them from a Bundle, using
 * the same keys ToLearnMoreAction writes. A missing key yields 0, so a bundle holding only title 5
 * gives title 5 and description 0.
 */
package app.cardplan2

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Both ids default to 0 when they are not supplied.
 */
class SelectCardLearnMoreDialogArgs(val title: Int = 0, val description: Int = 0) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectCardLearnMoreDialogArgs) return false

        val that = other

        if (title != that.title) return false
        return description == that.description
    }

    /**
     * Computed as 31 times title plus description, so title 2 with description 3 hashes to 65.
     */
    override fun hashCode(): Int {
        var result = title
        result = 31 * result + description
        return result
    }

    override fun toString(): String {
        return "SelectCardLearnMoreDialogArgs(title=" +
                title +
                ", description=" +
                description +
                ")"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCardLearnMoreDialogArgs {
            bundle.setClassLoader(SelectCardLearnMoreDialogArgs::class.java.classLoader)
            val title: Int
            if (bundle.containsKey("title")) {
                title = bundle.getInt("title")
            } else {
                title = 0
            }
            val description: Int
            if (bundle.containsKey("description")) {
                description = bundle.getInt("description")
            } else {
                description = 0
            }
            return SelectCardLearnMoreDialogArgs(title, description)
        }
    }
}
