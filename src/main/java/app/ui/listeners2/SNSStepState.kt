/*
 * Five step states; the companion holds one single-attribute array per state, which
 * getStepStateAttrs returns shared rather than copied.
 */
package app.ui.listeners2

import tech.prirelix.global.R

enum class SNSStepState {
    INIT, PENDING, APPROVED, REJECTED, PROCESSING;

    companion object {
        val initStateAttrs = intArrayOf(R.attr.sns_stateInit)
        val pendingStateAttrs = intArrayOf(R.attr.sns_statePending)
        val approvedStateAttrs = intArrayOf(R.attr.sns_stateApproved)
        val rejectedStateAttrs = intArrayOf(R.attr.sns_stateRejected)
        val processingStateAttrs = intArrayOf(R.attr.sns_stateProcessing)
    }
}
