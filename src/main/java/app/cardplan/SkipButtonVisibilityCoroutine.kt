/*
 * Reads one combined value of billing info and the card seen-state, sets the view model's
 * selection flag from it, and then stores the seen-state as true.
 */
package app.cardplan

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import tech.prirelix.global.domain.type.plan.MembershipPlanType

/**
 * 건너뛰기 버튼 가시성 코루틴
 * - OrderPlanCardViewModel.setSkipCardButtonVisibility()에서 실행
 */
class SkipButtonVisibilityCoroutine(
    private val viewModel: OrderPlanCardViewModel,
) {
    suspend operator fun invoke() {
        viewModel.orderRepository
            .observeBillingInfo()
            .combine(viewModel.cardRepository.observeSeenState()) { plan, enabled ->
                Pair(plan, enabled)
            }
            // execute는 뷰모델 범위의 확장 함수
            .let { with(viewModel) { it.execute(viewModel.dispatchers, viewModel.viewState) } }
            .take(1)
            .collect { (plan, enabled) ->
                val selected = viewModel.selectedPlanType.value
                // For EVERY1 the flag is the negated seen-state. For other plans it is true when
                // no user plan matches the selected type, and null when userPlans is null.
                var selector = if (selected == MembershipPlanType.EVERY1) !enabled else plan.userPlans?.none { it.planType == selected }
                viewModel.hasSelection.value = selector
                viewModel.cardRepository.saveSeenState(true)
            }
    }
}
