/*
 * Turns each HomeEvent into a navigation step from the home fragment. Most branches call
 * navigateSafely with a bare action id or a generated args class. Ready chooses a destination by
 * its payload's deep-link type, and ShowMessage chooses one by notice code. Idle opens a sheet on
 * the parent fragment. Codes that are not listed are ignored.
 */
package app.home

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.fragment.navigateSafely
import app.hero.menu.ShowPriteFenSheet
import app.hero.menu.ToNotificationsTermsArgs
import app.hero.menu.ToUpdateDocsAction
import tech.prirelix.global.R
import tech.prirelix.global.feature.main.MainFragment

internal class NavigationEventObserver(
    private val fragment: HomeFragment
) : (HomeEvent) -> Unit {
    override fun invoke(data: HomeEvent) {
        when (data) {
            // Loading and Success lead to the same order-card destination.
            HomeEvent.Loading -> fragment.navigateSafely(ActionOnlyNavDirections(R.id.toOrderCard))
            // The hard cast throws if the parent fragment is not a MainFragment.
            HomeEvent.Idle -> ShowPriteFenSheet(fragment.parentFragment as MainFragment).invoke(Unit)
            HomeEvent.Error -> fragment.navigateSafely(ActionOnlyNavDirections(R.id.toRewards))
            HomeEvent.Success -> fragment.navigateSafely(ActionOnlyNavDirections(R.id.toOrderCard))
            is HomeEvent.Ready -> {
                // Only three type codes navigate. Every other value is ignored.
                when (data.payload.deepLinkType) {
                    Bic.REQUEST_MONEY -> {
                        // Unlike the other branches, this one navigates through the NavController
                        // directly. It passes a bundle flag set to true and the in-flow enter,
                        // exit and pop animations.
                        NavHostFragment
                            .findNavController(fragment)
                            .navigate(
                                R.id.feature_split_the_bill_request_money,
                                bundleOf("INITIALLY_SHOW_INCOMING_REQUESTS" to true),
                                NavOptions.Builder()
                                    .setEnterAnim(R.anim.in_flow_enter)
                                    .setExitAnim(R.anim.in_flow_exit)
                                    .setPopEnterAnim(R.anim.in_flow_pop_enter)
                                    .setPopExitAnim(R.anim.in_flow_pop_exit)
                                    .build()
                            )
                    }
                    Bic.CAR -> {
                        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toTormeRo))
                    }
                    Bic.CAR_DRIVER -> {
                        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toTormeRoDriver))
                    }
                    else -> Unit // nothing to do
                }
            }

            is HomeEvent.Empty -> fragment.navigateSafely(ActionOnlyNavDirections(R.id.toNotifications))
            is HomeEvent.ShowMessage -> when (data.code) {
                // Three notice codes lead to the update-documents destination with the event's
                // message. NO_ADDITIONAL_PROFILE leads to the terms destination instead.
                Notice.NOT_FILLED_PROFILE -> fragment.navigateSafely(
                    ToUpdateDocsAction(data.message)
                )
                Notice.ESSENTIAL_DOCS_REMOVED -> fragment.navigateSafely(
                    ToUpdateDocsAction(data.message)
                )
                Notice.NO_ACTIVE_PROFILE -> fragment.navigateSafely(
                    ToUpdateDocsAction(data.message)
                )
                Notice.NO_ADDITIONAL_PROFILE -> fragment.navigateSafely(
                    ToNotificationsTermsArgs(data.message)
                )
                else -> Unit
            }
        }
    }
}
