package app.ui.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.s_2
import events.Event
import events.OpenAltEvent
import events.OpenCarEvent
import events.OpenDefaultEvent
import events.OpenFxLoginEvent
import events.OpenMembershipEvent
import events.OpenMembershipFeesEvent
import events.TransactionDetailsEvent
import tech.prirelix.global.R
import util.ObjectUtils

object DeepLinkNavigator {

    /**
     * Each event maps to one destination. An event that matches no branch is silently ignored.
     */
    @JvmStatic
    fun navigate(controller: NavController, event: Event, context: Context) {
        if (ObjectUtils.objectsEqual(event, OpenDefaultEvent.instance)) {
            controller.f(R.id.feature_account_graph, null, null)
        } else if (event is OpenMembershipEvent) {
            // The membership type is substituted into the link template before it is resolved.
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
            // Both ids are passed as arguments, and the screen opens with the new-flow animations.
            controller.f(
                R.id.feature_transaction_details_graph,
                bundleOf("accountId" to accountId, "transactionId" to transactionId),
                s_2(true, -1, false, R.anim.new_flow_enter, R.anim.new_flow_exit, R.anim.new_flow_pop_enter, R.anim.new_flow_pop_exit)
            )
        } else if (event is OpenCarEvent) {
            val path = context.theme.resources.getString(R.string.general_link_tormeRo, event.destination)
            navigateToDeepLink(controller, path)
        } else if (ObjectUtils.objectsEqual(event, OpenAltEvent.instance)) {
            // The request screen opens with incoming requests shown first, using the in-flow
            // animations.
            controller.f(
                R.id.feature_split_the_bill_request_money,
                bundleOf("INITIALLY_SHOW_INCOMING_REQUESTS" to true),
                s_2(false, -1, false, R.anim.in_flow_enter, R.anim.in_flow_exit, R.anim.in_flow_pop_enter, R.anim.in_flow_pop_exit)
            )
        }
    }

    @JvmStatic
    fun navigateToDeepLink(
        controller: NavController,
        path: String
    ) {
        val uri = Uri.parse(path)
        val options = s_2(true, -1, false, -1, -1, -1, -1)
        val request = androidx.navigation.l_2(uri, null, null)
        // Fails fast with IllegalArgumentException when no destination in the graph matches the
        // URI.
        val match = controller.d.o(request)
        if (match == null) {
            throw IllegalArgumentException(
                "Navigation destination that matches request $request cannot be found in the navigation graph ${controller.d}"
            )
        }
        // Falls back to an empty bundle when the match yields no arguments.
        var globalArgs: Bundle? = match.a.b(match.b)
        if (globalArgs == null) {
            globalArgs = Bundle()
        }
        val node = match.a
        // The URI is carried in an intent stored under the navigation library's deep-link key, so
        // the destination can read the link that opened it.
        val intent = Intent()
        intent.setDataAndType(uri, null)
        intent.setAction(null)
        globalArgs.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
        controller.g(node, globalArgs, options, null)
    }


}
