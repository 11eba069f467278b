/*
 * Tells the list adapter how to diff articles: the same id means the same row, and full equality
 * decides whether that row must rebind.
 */
package education.subject.ui

import androidx.recyclerview.widget.DiffUtil
import app.education.Article

class ArticleDiffCallback : DiffUtil.ItemCallback<Article>() {

    override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean {
        return oldItem == newItem
    }
}
