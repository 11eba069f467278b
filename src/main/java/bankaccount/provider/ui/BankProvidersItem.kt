/*
 * Immutable row model for one bank provider: id, label and icon.
 */
package bankaccount.provider.ui

import android.net.Uri

data class BankProvidersItem(
    val id: String,
    val label: String,
    val icon: Uri
)
