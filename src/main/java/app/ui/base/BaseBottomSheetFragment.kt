/*
 * Bottom sheet base that pads its root view by the system bar insets and serves as a toolbar menu
 * listener in which the help item opens the FAQ graph.
 */
package app.ui.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.fragment.navigateToDestination
import app.ui.util.applyWindowInsets
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.prirelix.global.R

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(),
    Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item or any other id returns false, so the toolbar falls back to its default
        // handling.
        return when (item?.itemId) {
            R.id.helpMenuItem -> {
                navigateToDestination(R.id.feature_faq_graph)
                // Returning true marks the click as consumed.
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewPaddingAction consumes the insets, so views inside the sheet do not receive them
        // again.
        view.applyWindowInsets(ViewPaddingAction
        )
    }
}
