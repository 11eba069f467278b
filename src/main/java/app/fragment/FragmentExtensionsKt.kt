@file:JvmName("FragmentExtensionsKt")

package app.fragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.logging.Logger as AppLogger
import tech.prirelix.global.R

fun Fragment.copyStringResourceToClipboard(resId: Int, text: String?) {
    copyToClipboard(getString(resId), text)
}

/** Offers the text to the apps that share plain text, through the system chooser. */
fun Fragment.shareText(text: String) {
    val send = android.content.Intent(android.content.Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(android.content.Intent.EXTRA_TEXT, text)
    startActivity(android.content.Intent.createChooser(send, null))
}

fun Fragment.copyToClipboard(label: String?, text: String?) {
    // Nothing is copied when the fragment is detached, and a null text is copied as an empty
    // string.
    context?.let { context ->
        val data = text ?: ""
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(label, data))
    }
}

/** Navigates with the given directions only when the current destination has their action; logs otherwise. */
fun Fragment.navigateSafely(directions: NavDirections) =
    NavHostFragment.findNavController(this).run {
        // navigate would throw if the current destination lacks this action, for example after
        // navigation has already moved on; here that case is only logged.
        currentDestination?.getAction(directions.actionId)?.let { navigate(directions) }
            ?: run { AppLogger.e("Navigation destination is not reachable") }
    }

/**
 * All four transitions use the new-flow animations, including the ones played when popping back.
 */
fun NavController.navigateWithAnimations(destId: Int, args: Bundle?) =
    navigate(
        destId,
        args,
        NavOptions.Builder()
            .setEnterAnim(R.anim.new_flow_enter)
            .setExitAnim(R.anim.new_flow_exit)
            .setPopEnterAnim(R.anim.new_flow_pop_enter)
            .setPopExitAnim(R.anim.new_flow_pop_exit)
            .build(),
    )

fun Fragment.navigateToDestination(destId: Int, args: Bundle? = null) =
    NavHostFragment.findNavController(this).navigateWithAnimations(destId, args)

/** Follows the directions, like navigateSafely. */
fun Fragment.navigate(directions: NavDirections) = navigateSafely(directions)

/** Opens the destination with the flow animations, like navigateToDestination. */
fun Fragment.navigate(destId: Int, args: Bundle? = null) = navigateToDestination(destId, args)

/**
 * Observing with viewLifecycleOwner requires the fragment's view to exist, so call this after the
 * view is created.
 */
fun <T> Fragment.observeSavedStateResult(key: String, block: (T) -> Unit) {
    NavHostFragment.findNavController(this).currentBackStackEntry
        ?.savedStateHandle
        ?.let { savedStateHandle ->
            savedStateHandle.getLiveData<T>(key)
                .observe(viewLifecycleOwner, SavedStateObserver(block, savedStateHandle, key))
        }
        ?: AppLogger.e("Failed to observe savedStateHandle LiveData as currentBackStackEntry is null")
}

/** Closes the soft keyboard of the activity's window. */
fun Activity.hideKeyboard() = FragmentHelper.hideKeyboard(this)

/** Closes the soft keyboard of the fragment's activity, if it is attached. */
fun Fragment.hideKeyboard() {
    activity?.let { FragmentHelper.hideKeyboard(it) }
}
