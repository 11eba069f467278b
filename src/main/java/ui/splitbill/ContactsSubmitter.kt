/*
 * Passes each list of split-bill rows to the fragment's adapter, and does nothing while that
 * adapter is null.
 */
package ui.splitbill

import tech.prirelix.global.feature.fenberen.money.UsersAmountFragment

class ContactsSubmitter(private val fragment: UsersAmountFragment) :
    Function1<List<UserAmountUIModel>, Unit> {
    override fun invoke(items: List<UserAmountUIModel>) {
        fragment.adapter?.setItems(items)
    }
}
