/*
 * Shows a subject's articles as RecyclerView rows, diffed by ArticleDiffCallback. Each view holder
 * keeps one ArticleItemState and refills it from the article and its position on every bind. It
 * then hands that state and the shared SubjectViewModel to the row binding. An article's state
 * picks the row's icon and decides whether the row is enabled, and locked rows are dimmed.
 */
package education.subject.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding5.ItemBaseBinding
import app.education.Article
import app.article.ArticleState
import tech.prirelix.global.R

class ArticleListAdapter(
        private val context: Context,
        private val viewModel: SubjectViewModel
) : ListAdapter<Article, RecyclerView.ViewHolder>(ArticleDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemBaseBinding>(LayoutInflater.from(parent.context),
                R.layout.education_subject_article_item, parent, false)

        return ArticleViewHolder(viewModel, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ArticleViewHolder, whatever
        // the view type.
        val viewHolder = holder as ArticleViewHolder
        viewHolder.bind(getItem(position), position)
    }

    inner class ArticleViewHolder(
            private val viewModel: SubjectViewModel,
            private val binding: ItemBaseBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One state object per holder. Every field is overwritten on each bind, so a recycled row
         * keeps nothing from the article it showed before.
         */
        private val state = ArticleItemState()

        fun bind(article: Article, position: Int) {
            state.apply {
                title = article.id
                subtitle = article.title
                // Positions are zero-based, so the first row is labelled number 1 and the row at
                // position 3 is labelled number 4.
                label = context.resources.getString(R.string.education_label_articleNumber, position + 1)
                // As an expression without else, this when must cover every ArticleState value, so
                // adding a state will not compile until it is given an icon.
                icon = when (article.state) {
                    ArticleState.AVAILABLE_NEXT -> ContextCompat.getDrawable(context, R.drawable.ic_chevron_right_p)
                    ArticleState.AVAILABLE_ALREADY -> ContextCompat.getDrawable(context, R.drawable.ic_check_on_b)
                    ArticleState.NOT_AVAILABLE -> ContextCompat.getDrawable(context, R.drawable.ic_lock_on_b)
                }
                enabled = article.state != ArticleState.NOT_AVAILABLE
                // Only locked articles are disabled, and they are drawn at 20% opacity. Available
                // articles, whether next or already read, stay fully opaque.
                alpha = if (enabled == true) 1.0f else 0.2f
            }

            binding.apply {
                setItem(state)
                viewModel = this@ArticleViewHolder.viewModel
                // Applies the bindings now rather than on the next frame, so the row is laid out
                // with its new content straight away.
                executePendingBindings()
            }
        }
    }
}
