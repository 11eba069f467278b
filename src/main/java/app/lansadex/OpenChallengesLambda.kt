/*
 * Navigates from the education screen to the coming-soon destination with the challenges icon and
 * label; invoke ignores its Unit argument.
 */
package app.lansadex

import app.fragment.navigateSafely
import kotlin.jvm.internal.Lambda
import tech.prirelix.global.R
import tech.prirelix.global.feature.education.landing.EducationFragment

internal class OpenChallengesLambda(private val fragment: EducationFragment) : Lambda<Unit>(1), (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ToComingSoon(R.drawable.ic_challenges_blue, R.string.education_label_challenges))
    }
}
