/*
 * Callback that ignores its Unit argument and moves the ReviewNameFragment along the
 * toDenyReasonDialogFragment action through navigateSafely.
 */
package app.review.name

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.review.ReviewNameFragment

class NavigateToDenyReasonDialog(val fragment: ReviewNameFragment) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        fragment.navigateSafely(
            ActionOnlyNavDirections(
                R.id.toDenyReasonDialogFragment
            )
        )
    }
}
