/*
 * Reads and writes a view's step state: getStepStateAttrs casts unconditionally, so a view that is
 * not a FieldView throws ClassCastException, while setStepState ignores such views.
 */
@file:JvmName("SNSStepStateKt")

package app.ui.listeners2

import android.view.View

fun View.getStepStateAttrs() = when ((this as FieldView).sNSStepState) {
    SNSStepState.INIT -> SNSStepState.initStateAttrs
    SNSStepState.PENDING -> SNSStepState.pendingStateAttrs
    SNSStepState.APPROVED -> SNSStepState.approvedStateAttrs
    SNSStepState.REJECTED -> SNSStepState.rejectedStateAttrs
    SNSStepState.PROCESSING -> SNSStepState.processingStateAttrs
}

fun View.setStepState(state: SNSStepState) {
    if (this !is FieldView) return
    sNSStepState = state
}
