/*
 * Resumption state for the view model's getSelectedPlanType suspend function, holding the resumed
 * result, a step label and a scratch slot; resuming re-enters that function with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cardplan

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * 선택된 플랜 유형 조회(getSelectedPlanType) continuation
 */
class SelectedPlanTypeContinuation(
    private val viewModel: OrderPlanCardViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var tmpState: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR keeps label's lower bits, so the step survives beside the mark.
        label = label or Int.MIN_VALUE // marks the continuation as resumed
        return viewModel.getSelectedPlanType(this)
    }
}
