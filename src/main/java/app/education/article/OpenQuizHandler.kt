/*
 * Sends the article fragment to the quiz destination for the given quiz id via navigateSafely.
 */
package app.education.article

import app.fragment.navigateSafely
import tech.prirelix.global.feature.education.article.ArticleFragment

class OpenQuizHandler(private val fragment: ArticleFragment) : (String) -> Unit {
  override fun invoke(quizId: String) {
    fragment.navigateSafely(ToQuizAction(quizId))
  }
}
