/*
 * Pushes each emitted list of Account items into the fragment's AccountAdapter on tabPager,
 * creating the adapter on first access.
 */
package app.home

import models.Account

internal class CardListObserver(
    private val fragment: HomeFragment
) : (List<Account>) -> Unit {
    override fun invoke(data: List<Account>) {
        fragment
            .cardAdapter
            .value
            .submitList(data)
    }
}
