/*
 * Invoked with Unit, cancels the fragment's dialog; requireDialog throws if the fragment has none.
 */
package app.denyreason

import tech.prirelix.global.feature.user.review.reason.DenyReasonBottomSheetFragment

internal class CancelDialogLambda(
        private val fragment: DenyReasonBottomSheetFragment
) : (Unit) -> Unit by {
    fragment.requireDialog().cancel()
}
