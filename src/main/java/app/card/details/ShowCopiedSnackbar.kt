/*
 * Copies a card number to the clipboard and shows a long snackbar confirming it. The stock content
 * is hidden and replaced by an inflated custom layout on a transparent background, pinned to the
 * top.
 */
package app.card.details

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import app.fragment.copyToClipboard
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.details.CardDetailsFragment

internal class ShowCopiedSnackbar(private val fragment: CardDetailsFragment) : (String) -> Unit {

    override fun invoke(cardNo: String) {
        fragment.copyToClipboard(null, cardNo)
        // fragment.view must be a non-null ViewGroup or this cast throws; it serves both as the
        // snackbar anchor and as the inflation parent.
        val root = fragment.view as ViewGroup
        val snackbar = Snackbar.make(root, "", Snackbar.LENGTH_LONG)
        val layout = snackbar.view as Snackbar.SnackbarLayout
        layout.isEnabled = false
        // Hide the default snackbar content and show the custom layout instead
        layout.children.forEach { child ->
            child.visibility = View.GONE
        }
        layout.setBackgroundColor(ContextCompat.getColor(layout.context, android.R.color.transparent))
        val params = layout.layoutParams as FrameLayout.LayoutParams
        // Assumes the snackbar's layout params are FrameLayout params; gravity TOP moves it away
        // from the bottom edge.
        params.gravity = Gravity.TOP
        // Inflated with attachToRoot false so root only supplies layout params; index 0 puts it
        // ahead of the hidden stock children.
        layout.addView(
            LayoutInflater.from(root.context).inflate(
                R.layout.card_card_number_copied_layout, root, false
            ), 0
        )
        snackbar.show()
    }
}
