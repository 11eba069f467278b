/*
 * Maps each plan feature card to the layout resource it is inflated from. RenderPlanCardsHandler
 * inflates a list of these entries into the fragment's container in list order.
 */
package app.membership.plan

import androidx.annotation.LayoutRes
import tech.prirelix.global.R

enum class PlanCardLayout(@LayoutRes val layoutRes: Int) {
    TOTALY_FREE(R.layout.card_features_totaly_free),
    PLUSCRIBE(R.layout.card_features_pluscribe),
    SCHOLARSHIP(R.layout.card_features_scholarship),
    CUSTOM_LIMITS(R.layout.card_features_custom_limits),
    CARD_DESIGN(R.layout.card_features_card_design),
    CASHBACK_SPORTS(R.layout.card_features_cashback_sports),
    CASHBACK_ELECTRONICS(R.layout.card_features_cashback_electronics),
    FOOTBALL_MAIN(R.layout.card_features_football_main),
    GAMING_MAIN(R.layout.card_features_gamer_main)
}
