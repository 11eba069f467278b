/*
 * Watches the available cards for one plan type together with the promotion flag. It passes each
 * pair through the view model's execute wrapper, then copies each emission into the view model's
 * card list, plastic and metal flags, and promotion value.
 */
package app.cardplan

import cardinfo.isMetal
import cardinfo.isPlastic
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import tech.prirelix.global.domain.type.plan.MembershipPlanType

/**
 * 카드 정보 수집 코루틴
 * - OrderPlanCardViewModel.getCardsInfo()에서 실행
 *
 */
class CardsInfoCoroutine(
    private val viewModel: OrderPlanCardViewModel,
    private val planType: MembershipPlanType,
) {
    suspend operator fun invoke() {
        // combine emits only after both flows have emitted, then again on a change to either.
        viewModel.orderRepository
            .observeAvailableCards(planType)
            .combine(viewModel.orderRepository.observePromotion()) { cards, enabled ->
                Pair(cards, enabled)
            }
            // execute는 뷰모델 범위의 확장 함수
            .let { with(viewModel) { it.execute(viewModel.dispatchers, viewModel.viewState) } }
            .collect { (cards, enabled) ->
                val hasPlastic = cards.any { it.isPlastic }
                // An empty card list sets both flags to false.
                val hasMetal = cards.any { it.isMetal }
                viewModel.hasPlasticCard.value = hasPlastic
                viewModel.hasMetalCard.value = hasMetal
                viewModel.availableCards.value = cards
                viewModel.isPromotion.value = enabled
            }
    }
}
