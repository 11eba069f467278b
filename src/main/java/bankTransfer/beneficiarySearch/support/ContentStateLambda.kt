/*
 * Keeps the list header in step with the content state, setting it for content and removing it
 * when empty.
 */
package bankTransfer.beneficiarySearch.support

import state.ContentState
import tech.prirelix.global.feature.bankTransfer.search.BeneficiaryListSearchFragment

/** Manages search list header in respect to new content state. */
class ContentStateLambda(private val fragment: BeneficiaryListSearchFragment) : (ContentState) -> Unit {
    override fun invoke(state: ContentState) {
        if (state == ContentState.CONTENT) {
            fragment.defaultAdapter.setHeader(0, fragment.recipientState)
        }
        // Only CONTENT and EMPTY touch slot 0; any other state, such as LOADING, leaves the header
        // unchanged.
        if (state == ContentState.EMPTY) {
            fragment.defaultAdapter.removeHeader(0)
        }
    }
}
