/*
 * Navigates from the education screen to the coming-soon destination with the news icon and label;
 * invoke ignores its Unit argument.
 */
package app.lansadex

import app.fragment.navigateSafely
import kotlin.jvm.internal.Lambda
import tech.prirelix.global.R
import tech.prirelix.global.feature.education.landing.EducationFragment

internal class OpenNewsLambda(private val fragment: EducationFragment) : Lambda<Unit>(1), (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ToComingSoon(R.drawable.ic_news_blue, R.string.education_label_news))
    }
}
