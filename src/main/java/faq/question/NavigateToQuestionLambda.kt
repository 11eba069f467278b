/*
 * Adapts a FaqQuestionFragment into a one-argument function that passes each NavDirections it
 * receives to the fragment's navigateSafely.
 */
package faq.question

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import kotlin.jvm.internal.Lambda
import tech.prirelix.global.feature.faq.question.FaqQuestionFragment

internal class NavigateToQuestionLambda(val fragment: FaqQuestionFragment) :
        Lambda<Unit>(1), Function1<NavDirections, Unit> {
    override fun invoke(directions: NavDirections) {
        fragment.navigateSafely(directions)
    }

}
