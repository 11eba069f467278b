/*
 * Routes app events to navigation destinations. navigate tests the event against each known kind
 * in turn. It either navigates straight to a graph id with a bundle and transition animations, or
 * builds a link string from a formatted string resource and hands it to navigateToDeepLink. That
 * method resolves the link against the controller's current graph and merges the destination's
 * default arguments with those parsed from the link. It then attaches an Intent carrying the link
 * and navigates single-top to the matched node. An event that matches no branch is ignored.
 */
package app.ui.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import events.Event
import events.OpenAltEvent
import events.OpenDefaultEvent
import events.OpenFxLoginEvent
import events.OpenMembershipEvent
import events.OpenMembershipFeesEvent
import events.OpenTormeRoEvent
import events.TransactionDetailsEvent
import tech.prirelix.global.R

object DeepLinkNavigator {

    @JvmStatic
    fun navigate(controller: NavController, event: Event, context: Context) {
        // OpenDefaultEvent and OpenAltEvent are tested by equality, the others by type check, so
        // only the latter branches read fields from the event.
        if (event == OpenDefaultEvent) {
            controller.navigate(R.id.feature_account_graph, null, null)
        } else if (event is OpenMembershipEvent) {
            // The membership type fills the placeholder in the link string resource, giving the
            // full link that navigateToDeepLink resolves.
            val path = context.theme.resources.getString(
                R.string.general_link_membershipPlanDetailsWithValue,
                event.membershipType
            )
            navigateToDeepLink(controller, path)
        } else if (event is OpenMembershipFeesEvent) {
            // The link is formatted with a single null argument.
            val path = context.theme.resources.getString(R.string.general_link_membershipPlanFeesWithValue, null)
            navigateToDeepLink(controller, path)
        } else if (event is OpenFxLoginEvent) {
            val path = context.theme.resources.getString(
                R.string.general_link_fxAccountLoginWithValue,
                event.fxProviderToken
            )
            navigateToDeepLink(controller, path)
        } else if (event is TransactionDetailsEvent) {
            val accountId = event.accountId
            val transactionId = event.transactionId
            // Both ids travel as bundle arguments rather than in a link; single-top stops a
            // repeated event from stacking a second details screen on top of one already showing.
            controller.navigate(
                R.id.feature_transaction_details_graph,
                bundleOf("accountId" to accountId, "transactionId" to transactionId),
                NavOptions.Builder().setLaunchSingleTop(true).setEnterAnim(R.anim.new_flow_enter).setExitAnim(R.anim.new_flow_exit).setPopEnterAnim(R.anim.new_flow_pop_enter).setPopExitAnim(R.anim.new_flow_pop_exit).build()
            )
        } else if (event is OpenTormeRoEvent) {
            val path = context.theme.resources.getString(R.string.general_link_tormeRo, event.destination)
            navigateToDeepLink(controller, path)
        } else if (event == OpenAltEvent) {
            // This branch sets no single-top flag, so repeated events can stack this destination,
            // and it uses the in-flow animations instead of the new-flow ones.
            controller.navigate(
                R.id.feature_split_the_bill_request_money,
                bundleOf("INITIALLY_SHOW_INCOMING_REQUESTS" to true),
                NavOptions.Builder().setEnterAnim(R.anim.in_flow_enter).setExitAnim(R.anim.in_flow_exit).setPopEnterAnim(R.anim.in_flow_pop_enter).setPopExitAnim(R.anim.in_flow_pop_exit).build()
            )
        }
    }

    @JvmStatic
    fun navigateToDeepLink(
        controller: NavController,
        path: String
    ) {
        val uri = Uri.parse(path)
        val options = NavOptions.Builder().setLaunchSingleTop(true).build()
        val request = NavDeepLinkRequest(uri, null, null)
        // The current graph must contain a destination matching the link; otherwise navigation
        // stops here with an exception.
        val match = controller.graph.matchDeepLink(request)
        if (match == null) {
            throw IllegalArgumentException(
                "Navigation destination that matches request $request cannot be found in the navigation graph ${controller.graph}"
            )
        }
        // A null merge result is replaced by an empty Bundle so the Intent below can still be
        // stored.
        var globalArgs: Bundle? = match.destination.addInDefaultArgs(match.matchingArgs)
        if (globalArgs == null) {
            globalArgs = Bundle()
        }
        val node = match.destination
        // The Intent holds only the link URI, with no type or action, and is stored under the key
        // the navigation library reads for the originating deep link.
        val intent = Intent()
        intent.setDataAndType(uri, null)
        intent.setAction(null)
        globalArgs.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
        // Navigates by the matched node's id with the merged arguments, not through the request
        // object itself.
        controller.navigate(node.id, globalArgs, options)
    }


}
