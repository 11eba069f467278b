/*
 * Reads the selected account's id, which is null when none is selected, and asks recordRepository
 * to refresh home data for it. The function is suspend, so it must be called from a coroutine.
 */
package app.home

internal suspend fun HomeViewModel.refreshUnreadBadge() {
    val accountId: String? = this@refreshUnreadBadge
        .selectedAccountSubject
        .value
        ?.accountId

    this@refreshUnreadBadge
        .recordRepository
        .refreshHomeData(accountId)
}
