/*
 * Function object that passes its argument, as a list, to the fragment adapter's submitList.
 */
package app.membership.plan

import tech.prirelix.global.feature.cards.plan.memberships.PlanDetailsFragment

class SubmitPlansHandler(
    private val fragment: PlanDetailsFragment,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast to List<Nothing> fits submitList whatever the adapter's item type is. Element
        // types are not checked here, and a non-list argument throws.
        @Suppress("UNCHECKED_CAST")
        val list = p1 as List<Nothing>
        fragment.adapter.submitList(list)
    }
}
