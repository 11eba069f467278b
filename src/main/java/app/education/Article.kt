/*
 * Holds an article's content, image, read flag and state, with nullable ids of the previous and
 * next articles.
 */
package app.education

import android.net.Uri
import app.article.ArticleState

data class Article(
    val id: String,
    val content: String,
    val image: Uri,
    val read: Boolean,
    val title: String,
    val previousId: String?,
    val nextId: String?,
    val state: ArticleState
)
