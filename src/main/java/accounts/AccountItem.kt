package accounts

import app.ui.model.ItemModel
import models.Account

/** One account of the picker; a tap on its row selects [account] on [viewModel]. */
class AccountItem(
    @JvmField val viewModel: AccountsViewModel,
    @JvmField val account: Account,
    title: String?,
    subtitle: String?,
    value: String?,
    icon: Int?,
) : ItemModel(title, subtitle, value, icon, true)
