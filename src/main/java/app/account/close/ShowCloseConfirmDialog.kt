/*
 * Shows an AlertDialog on the bottom sheet's context asking the user to confirm the close, with
 * the account balance's currency filled into the message.
 */
package app.account.close

import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.camera.photo.DialogClickListener
import app.camera.photo.DialogClickListener2
import tech.prirelix.global.R
import tech.prirelix.global.feature.account.account.close.AccountCloseBottomSheetDialog

/**
 * Shows a dialog asking the user to confirm closing the account.
 */
internal class ShowCloseConfirmDialog(
    private val dialog: AccountCloseBottomSheetDialog
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Theme 0 uses the context's default alert theme. Cancel is the positive button and
        // close-account the negative one. accountLiveData must already hold an account, or the !!
        // throws.
        AlertDialogBuilder(dialog.requireContext(), 0)
            .setPositiveButton(dialog.getString(R.string.general_button_cancel), DialogClickListener(dialog, 1))
            .setNegativeButton(dialog.getString(R.string.home_label_closeAccount), DialogClickListener2(dialog, 2))
            .setMessage(dialog.getString(
                R.string.home_label_accountCloseConfirm,
                dialog.viewModel.accountLiveData.value!!.balance.currency
            ))
            .create()
            .show()
    }
}
