/*
 * Navigation directions to the document picker destination, carrying the title string in a bundle.
 */
package telratra

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToDocumentPickerArgs(
    val title: String
) : NavDirections {
    /**
     * A new Bundle is built on each read.
     */
    override val arguments: Bundle get() =
        Bundle().apply {
            putString("title", title)
        }

    override val actionId: Int get() = R.id.toDocumentPicker

    override fun toString(): String = "ToDocumentPicker(title=$title)"
}
