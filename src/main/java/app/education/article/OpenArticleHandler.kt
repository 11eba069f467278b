/*
 * Opens another article within the fragment's current subject by passing a ToArticleAction to
 * navigateSafely.
 */
package app.education.article

import app.fragment.navigateSafely
import tech.prirelix.global.feature.education.article.ArticleFragment

class OpenArticleHandler(private val fragment: ArticleFragment) : (String) -> Unit {
  override fun invoke(articleId: String) {
    val subjectId = this.fragment.subjectId
    this.fragment.navigateSafely(ToArticleAction(subjectId, articleId))
  }
}
