/*
 * Function object that replaces the fragment's card container contents with one inflated view per
 * PlanCardLayout in the given list, in list order.
 */
package app.membership.plan

import android.view.LayoutInflater
import tech.prirelix.global.feature.cards.plan.memberships.PlanDetailsFragment

class RenderPlanCardsHandler(
    private val fragment: PlanDetailsFragment,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val cards = p1 as List<PlanCardLayout>
        val binding = fragment.binding
        // The container is cleared first, so a repeated call replaces the cards instead of
        // appending to them. An empty list leaves the container empty.
        binding.containerLayout.removeAllViews()

        // Each view is inflated with attachToRoot false, so it gets the container's layout params,
        // and is then added explicitly.
        cards.forEach { card ->
            LayoutInflater.from(fragment.requireContext())
                .inflate(card.layoutRes, binding.containerLayout, false)
                .also { binding.containerLayout.addView(it) }
        }
    }
}
