/*
 * Shows subjects as cards in a recycler list, and SubjectDiffCallback matches old and new rows by
 * subject id. Each holder keeps one reusable display model that is refilled from its subject on
 * every bind. The model then goes to the card's data binding together with the view model.
 */
package app.education.subject

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding5.CardItemBaseBinding
import app.education.Subject
import tech.prirelix.global.R

class SubjectListAdapter(
    private val viewModel: SubjectListViewModel
) : ListAdapter<Subject, SubjectListAdapter.SubjectViewHolder>(SubjectDiffCallback()) {

    inner class SubjectViewHolder(
        val viewModel: SubjectListViewModel,
        val binding: CardItemBaseBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and overwritten on every bind, so it holds only the currently
         * bound subject.
         */
        val item = SubjectItemUiModel()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: CardItemBaseBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.education_subject_list_item,
            parent,
            false
        )
        return SubjectViewHolder(viewModel, binding)
    }

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        val subject = getItem(position)
        val cardItem = holder.item.apply {
            id = subject.id
            title = subject.categoryName
            subtitle = subject.subjectName
            iconUri = subject.imageLink
        }

        holder.binding.apply {
            setCardModel(cardItem)
            setViewModel(holder.viewModel)
            // Applies the bindings right away, so a recycled card does not show the previous
            // subject's values.
            executePendingBindings()
        }
    }
}
