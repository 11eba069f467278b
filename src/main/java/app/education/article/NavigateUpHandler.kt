/*
 * Handles each Unit event by navigating up one step from the article fragment, using its
 * NavController.
 */
package app.education.article

import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.feature.education.article.ArticleFragment

class NavigateUpHandler(private val fragment: ArticleFragment) : (Unit) -> Unit {
  override fun invoke(event: Unit) {
    NavHostFragment.findNavController(this.fragment).navigateUp()
  }
}
