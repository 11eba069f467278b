/*
 * Serves many screens' click handlers with one listener class, where index picks the action and
 * target is cast to the type that action needs. A target of the wrong type for its index throws
 * ClassCastException on click. Most branches go back or navigate. Others collapse a sheet, toggle
 * search, change a LiveData value, or confirm a dialog to the screen below it. Any index outside 0
 * to 15 is treated as the ride cancel dialog.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.cardaccounts.AccountCardsBottomSheetFragment
import app.fragment.navigateSafely
import app.home.HomeEvent
import app.home.HomeViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import io.intercom.android.sdk.homescreen.ArticleSearchCardViewHolder
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.feature.bankTransfer.country.search.PayPriteToSearchFragment
import tech.prirelix.global.feature.call.end.CallEndFragment
import tech.prirelix.global.feature.cards.activate.CardActivateFragment
import tech.prirelix.global.feature.cards.plan.memberships.student.document.TelraTraFragment
import tech.prirelix.global.feature.cashback.affiliate.home.DalvaTiaFragment
import tech.prirelix.global.feature.cashback.history.CashbackHistoryFragment
import tech.prirelix.global.feature.education.subject.list.SubjectListFragment
import tech.prirelix.global.feature.exchange.error.InsufficientFundsDialog
import tech.prirelix.global.feature.faq.questionslist.FaqQuestionsListFragment
import tech.prirelix.global.feature.settings.language.app.AppLanguageFragment
import tech.prirelix.global.feature.user.finance.transaction.OverseasTransactionFragment
import tech.prirelix.global.feature.tormero.booking.CancelRideDialog

/**
 * The pairing of index and target type is fixed by whoever creates the listener; nothing here
 * checks it before the cast.
 */
class PreviewClickListener(
    val target: Any,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            // Hides the warning sheet before telling the view model it was closed.
            0 -> {
                val fragment = target as PhotoDocumentPreviewFragment<*>
                fragment.hideWarningSheet()
                fragment.getViewModel().onWarningClosed()
            }
            1 -> IntercomCarouselActivity.s(target as IntercomCarouselActivity, v)
            2 -> ArticleSearchCardViewHolder.a(target as ArticleSearchCardViewHolder, v)
            3 -> NavHostFragment.findNavController(target as PayPriteToSearchFragment).navigateUp()
            4 -> (target as CallEndFragment).goBack()
            5 -> (target as CardActivateFragment).goBack()
            // Collapses rather than hides the sheet, and does nothing while the behavior is null.
            6 -> {
                val behavior = (target as AccountCardsBottomSheetFragment).bottomSheetBehavior
                if (behavior != null) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            7 -> (target as TelraTraFragment).requireActivity().onBackPressed()
            8 -> (target as DalvaTiaFragment).goBack()
            9 -> (target as CashbackHistoryFragment).goBack()
            10 -> (target as SubjectListFragment).toggleSearch()
            // Navigates by the toTopUp action id through the navigateSafely extension.
            11 -> (target as InsufficientFundsDialog).navigateSafely(ActionOnlyNavDirections(R.id.toTopUp))
            12 -> (target as FaqQuestionsListFragment).goBack()
            // The empty card slot of the home screen opens card ordering (Success navigates there).
            13 -> (target as HomeViewModel).notificationClicks.setValue(HomeEvent.Success)
            14 -> (target as AppLanguageFragment).goBack()
            // The country comes from the tag of the clicked view's parent, which must be a
            // ViewGroup tagged with a Country. A null selection stays null. Otherwise a new set is
            // posted, so with {A, B} and a tap on B the value becomes {A}. A country not in the
            // set still posts an equal copy.
            15 -> {
                // Removes the country of the tapped row from the current selection
                val fragment = target as OverseasTransactionFragment
                val viewModel = fragment.viewModel
                val country = (v.parent as ViewGroup).tag as Country
                val selected = viewModel.selectedCountries
                val set: Set<Country>? = selected.value
                val updated: MutableSet<Country>?
                if (set == null) {
                    updated = null
                } else {
                    updated = set.toMutableSet()
                    updated.remove(country)
                }
                selected.setValue(updated)
            }
            else -> {
                val dialog = target as CancelRideDialog
                val entry = NavHostFragment.findNavController(dialog).previousBackStackEntry
                if (entry != null) {
                    val handle = entry.savedStateHandle
                    if (handle != null) {
                        handle.set("ACTION_ON_CLICK", "ACTION_CONFIRM")
                    }
                }
                dialog.dismiss()
            }
        }
    }
}
