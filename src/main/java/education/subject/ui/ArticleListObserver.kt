/*
 * Pushes each new article list, which may be null, into the fragment's adapter and then forces
 * every row to redraw.
 */
package education.subject.ui

import app.education.Article
import tech.prirelix.global.feature.education.subject.SubjectFragment

class ArticleListObserver(
        private val fragment: SubjectFragment
) : Function1<List<Article>?, Unit> {

    override operator fun invoke(articles: List<Article>?) {
        fragment.subjectAdapter.submitList(articles)
        fragment.subjectAdapter.notifyDataSetChanged()
    }
}
