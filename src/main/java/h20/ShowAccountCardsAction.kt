/*
 * Callback that takes an account number and places an AccountCardsBottomSheetFragment for it in
 * the accountCardsVg container of the landing fragment, unless a sheet is already there.
 */
package h20

import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.cardaccounts.AccountCardsBottomSheetFragment
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.landing.CardsLandingFragment

/**
 * Shows nested [AccountCardsBottomSheetFragment] in the account cards container, once.
 */
class ShowAccountCardsAction(private val fragment: CardsLandingFragment) : (String) -> Unit {
    override fun invoke(accountNumber: String) {
        // The tag lookup turns repeated events into no-ops while a tagged sheet exists, even when
        // the account number differs.
        if (fragment.childFragmentManager.findFragmentByTag("AccountCardsRouter.account.cards.screen") == null) {
            fragment.childFragmentManager.commit {
                val bottomSheet = AccountCardsBottomSheetFragment().apply {
                    arguments = bundleOf("AccountCardsRouter.account.number" to accountNumber)
                }
                replace(R.id.accountCardsVg, bottomSheet, "AccountCardsRouter.account.cards.screen")
            }
        }
    }
}
