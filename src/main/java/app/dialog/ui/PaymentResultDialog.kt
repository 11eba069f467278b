/*
 * Shows the payment result bottom sheet from a fragment and routes its button results into
 * navigation or a contact-insert screen. show turns the model's resolver into a callback for a
 * pressed button style. It registers a fragment result listener and application-wide activity
 * lifecycle callbacks, which share one handler and one ref. It fills that ref with the unregister
 * action and then shows ResultDialogFragment with the DialogModel as its argument. isSuccess
 * classifies a status response on its own.
 */
package app.dialog.ui

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.account.result.DialogResultHandler
import app.fragment.BundleResultAdapter
import app.fragment.FragmentManagerRegistrar
import app.fragment.FragmentResultObserver
import app.fragment.LifecycleCallbackUnregisterer
import app.fragment.navigate
import kotlin.jvm.internal.Ref
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.payment.PaymentStatusResponse
import banking.TransferResult

fun show(
    fragment: Fragment,
    model: PaymentResultDialogModel,
    onResult: (() -> Unit)?,
) {
    val resultModel = model.dialogModel
    // The pressed button style goes through the model's resolver, and the action it returns picks
    // the branch.
    val onAction: (ButtonStyle) -> Unit = { buttonStyle ->
        when (val action = model.paymentActionResolver?.invoke(buttonStyle)) {
            PaymentResultFactory.ResultAction.TopUpAction -> {
                fragment.navigate(R.id.feature_top_up_graph)
            }
            is PaymentResultFactory.ResultAction.AddToContacts -> {
                addContact(
                    fragment = fragment,
                    name = action.userName,
                    phoneNumber = action.phoneNumber,
                )
            }
            // Null covers both a model with no resolver and a resolver that returns no action for
            // the pressed button.
            null -> Unit
        }
    }

    // The result listener and the activity callbacks share a ref that holds the unregister action
    val resultHandler = DialogResultHandler(onAction, onResult)
    // Both consumers hold this ref before its element is set below, so they find an action in it
    // only after the lifecycle callbacks exist.
    val unregisterAction = Ref.ObjectRef<(Fragment) -> Unit>()
    fragment.setFragmentResultListener(
        "GENERIC_DIALOG_REQUEST_KEY",
        BundleResultAdapter(resultHandler, unregisterAction, fragment)
    )
    val registrar = FragmentResultObserver(fragment, "GENERIC_DIALOG_REQUEST_KEY", resultHandler, unregisterAction)
    val lifecycleCallbacks = FragmentManagerRegistrar(registrar)
    // When the fragment has no activity, no callbacks are registered, but the ref is still filled
    // and the dialog is still shown.
    fragment.activity?.application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    unregisterAction.element = LifecycleCallbackUnregisterer(lifecycleCallbacks)

    // The dialog sends its results under the same request key that the listener above was
    // registered with.
    val dialog = ResultDialogFragment()
    dialog.arguments = bundleOf("resultModel" to resultModel)
    dialog.show(fragment.parentFragmentManager, null)
}

/**
 * Only SUCCESS and SUCCESS_NEXT_BANKING_DAY count as success, so insufficient funds and every
 * other status return false.
 */
fun isSuccess(response: PaymentStatusResponse): Boolean {
    return response.status in listOf(
        TransferResult.SUCCESS,
        TransferResult.SUCCESS_NEXT_BANKING_DAY
    )
}

private fun addContact(
    fragment: Fragment,
    name: String,
    phoneNumber: String,
) {
    // The extras use the contacts insert keys for phone and name, so the contacts screen opens
    // with both fields filled in.
    val intent = Intent(Intent.ACTION_INSERT).apply {
        type = "vnd.android.cursor.dir/raw_contact"
        putExtra("phone", phoneNumber)
        putExtra("name", name)
    }
    fragment.startActivity(intent)
}
