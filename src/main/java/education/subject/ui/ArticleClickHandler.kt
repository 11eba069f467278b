/*
 * Navigates the subject fragment to an article, passing the pair's first id as the subject id and
 * its second as the article id.
 */
package education.subject.ui

import app.fragment.navigateSafely
import tech.prirelix.global.feature.education.subject.SubjectFragment

class ArticleClickHandler(
        private val fragment: SubjectFragment
) : Function1<Pair<String, String>, Unit> {

    override fun invoke(ids: Pair<String, String>) {
        fragment.navigateSafely(ToArticle(ids.first, ids.second))
    }
}
