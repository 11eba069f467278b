/*
 * Navigates from the education screen to the quizzes destination with a null subjectId; invoke
 * ignores its Unit argument.
 */
package app.lansadex

import app.fragment.navigateSafely
import kotlin.jvm.internal.Lambda
import tech.prirelix.global.feature.education.landing.EducationFragment

internal class OpenQuizzesLambda(private val fragment: EducationFragment) : Lambda<Unit>(1), (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ToQuizzes(null))
    }
}
