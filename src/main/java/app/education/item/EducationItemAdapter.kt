/*
 * Shows a list of Category values as data-bound chip rows. ListAdapter diffs each submitted list
 * with CategoryDiffCallback. Each holder keeps one CategoryFilter that is refilled on every bind
 * with the row's position and category, then handed to the layout together with the listener as
 * its action handler.
 */
package app.education.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding5.TextItemBaseBinding
import app.education.Category
import app.education.subject.CategoryFilter
import tech.prirelix.global.R

/**
 * The category chips of the education lists; a tap goes to the listener with the chip's position.
 */
class EducationItemAdapter(
    private val listener: CategoryClickListener
) : ListAdapter<Category, EducationItemAdapter.CategoryViewHolder>(CategoryDiffCallback()) {

    class CategoryViewHolder(val binding: TextItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One filter per holder, reused on every bind; both fields are overwritten each time, so
         * nothing from an earlier row carries over.
         */
        val item = CategoryFilter()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding: TextItemBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.education_category_list_item,
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val filter = holder.item.apply {
            // The list position, not a value from the category, goes into categoryId; the third
            // chip gets 2.
            categoryId = position
            selectedCategory = getItem(position)
        }
        holder.binding.apply {
            setItemModel(filter)
            setActionHandler(listener)
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show its previous category.
            executePendingBindings()
        }
    }

    private class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
        /**
         * Rows count as the same item when their type matches; equality then decides whether the
         * row must be rebound.
         */
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem == newItem
    }
}
