/*
 * Sets the contacts list's bottom padding to 120 dp, converted to pixels, when split-with-me is
 * on, and to zero when it is off.
 */
package app.fenberen.contacts

import app.ui.util.dpToPx
import app.view.util.setPaddingBottom
import tech.prirelix.global.feature.fenberen.contacts.FenbeRenContactsFragment

class SplitWithMeToggleHandler(private val fragment: FenbeRenContactsFragment) : (Boolean) -> Unit {

    override fun invoke(isSplitWithMe: Boolean) {
        fragment.binding.contactsRv.setPaddingBottom(
            (if (isSplitWithMe) {
                120
            } else 0).dpToPx()
        )
    }
}
