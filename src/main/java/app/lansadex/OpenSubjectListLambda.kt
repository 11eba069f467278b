/*
 * Navigates from the education screen by the to_subject_list action id, which carries no
 * arguments; the Unit argument passed to invoke is ignored.
 */
package app.lansadex

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import kotlin.jvm.internal.Lambda
import tech.prirelix.global.R
import tech.prirelix.global.feature.education.landing.EducationFragment

internal class OpenSubjectListLambda(private val fragment: EducationFragment) : Lambda<Unit>(1), (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_subject_list))
    }
}
