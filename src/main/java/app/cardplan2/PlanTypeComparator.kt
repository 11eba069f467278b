/*
 * Orders plan promo items ascending by the key CardTitleResolver.sortKey returns for their type;
 * with compareValues, a null key sorts first.
 */
package app.cardplan2

import carddesign.CardTitleResolver

class PlanTypeComparator : Comparator<PlanPromoUiModel> {
    override fun compare(o1: PlanPromoUiModel, o2: PlanPromoUiModel): Int {
        val type1 = CardTitleResolver.sortKey(o1.type)
        val type2 = CardTitleResolver.sortKey(o2.type)
        return compareValues(type1, type2)
    }
}
