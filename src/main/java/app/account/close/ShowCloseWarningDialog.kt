/*
 * Shows an alert saying the account still holds money, built from two string resources separated
 * by a blank line.
 */
package app.account.close

import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import tech.prirelix.global.R
import tech.prirelix.global.feature.account.account.close.AccountCloseBottomSheetDialog
import viewmodel2.DialogDismissListener

/**
 * Shows a non-cancelable dialog telling the user that the account still holds money.
 */
internal class ShowCloseWarningDialog(
    private val dialog: AccountCloseBottomSheetDialog
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Because setCancelable(false) is set, back press and outside taps do nothing, so only the
        // okay button with DialogDismissListener closes it.
        AlertDialogBuilder(dialog.requireContext(), 0)
            .setPositiveButton(dialog.getString(R.string.general_button_okay), DialogDismissListener(dialog, 1))
            .setCancelable(false)
            .setMessage("${dialog.getString(R.string.home_label_accountHasMoney)}\n\n${dialog.getString(R.string.home_label_accountMoneyTransfer_v2)}")
            .create()
            .show()
    }
}
