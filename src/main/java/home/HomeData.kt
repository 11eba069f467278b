/*
 * Bundles the primary account, user info, all accounts and a points total into one value.
 */
package home

import models.Account
import user.UserInfo

data class HomeData(
    val primaryAccount: Account,
    val user: UserInfo,
    val accounts: List<Account>,
    val points: Int
)
