/*
 * Turns an account into two display strings, label and subtitle, which stay null until bind fills
 * them.
 */
package home.account

import android.content.res.Resources
import app.ui.util.TextFormatter
import format.AmountFormatter
import java.util.Locale
import models.Account
import tech.prirelix.global.R

class AccountLabels(
    val formatter: AmountFormatter
) {
    var label: String? = null
    var subtitle: String? = null

    fun bind(account: Account, resources: Resources) {
        // The label is a string resource filled with the balance currency's name in the device's
        // default locale, then passed through word normalization.
        label =
            TextFormatter.normalizeWords(
                words = resources.getString(
                    R.string.general_label_accountName,
                    account.balance.currency.getDisplayName(Locale.getDefault())
                )
            )
        subtitle = formatter.formatAmount(account.balance)
    }
}
