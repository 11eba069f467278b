/*
 * Creates the two fragments the intent layer asks for. The given string is the only argument each
 * one receives: under "accountId" for TransactionsFragment and under "account_number" for
 * CardDetailsFragment.
 */
package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.transactions.TransactionsFragment
import tech.prirelix.global.feature.cards.details.CardDetailsFragment

class FragmentFactory: app.intent.FragmentFactory {

    override fun createFragment(account: String): Fragment {
        return TransactionsFragment().apply {
            arguments = bundleOf("accountId" to account)
        }
    }

    override fun createFragmentForTag(tag: String): Fragment {
       return CardDetailsFragment().apply {
           arguments = Bundle().apply {
               // The tag is stored as the account number, so whatever string the caller passes as
               // the tag becomes the card's account argument.
               putString("account_number", tag)
           }
       }
    }
}
