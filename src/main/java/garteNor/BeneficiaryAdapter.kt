/*
 * Lists the bank detail fields of a beneficiary form, choosing a text row or a select row from
 * each property's type. Each row reads its current value through getSelectedValue. It also
 * subscribes to its field's error through observeField, with the lifecycle owner fetched at bind
 * time. Text rows write every edit back with selectValue. Select rows show the picked option's
 * name and pass a tap to onFieldChanged. DiffUtil matches rows by key and rebinds a row when its
 * property changes.
 */
package garteNor

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import banking.BeneficiaryPropertyTypeMapper
import beneficiary.BeneficiaryProperty
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import tech.prirelix.global.R

/**
 * The bank details form of a new beneficiary: one row per field of the form its country asks for.
 * A text field hands every edit to the form; a select field shows the picked option and opens the
 * option picker when tapped. A field's error, if any, shows on its row.
 */
class BeneficiaryAdapter(
    private val viewModel: BeneficiaryFieldContract,
    private val lifecycleOwnerProvider: () -> LifecycleOwner,
) : ListAdapter<BeneficiaryProperty, RecyclerView.ViewHolder>(PropertyDiff) {

    /** What the form rows need from the screen's view model. */
    interface BeneficiaryFieldContract {
        /**
         * Delivers the error text of a field key; a null value clears the error shown on the row.
         */
        fun observeField(field: String, observer: Observer<String>, owner: LifecycleOwner)
        fun getSelectedValue(key: String): String?
        fun onFieldChanged(property: BeneficiaryProperty)
        fun selectValue(key: String, value: String)
    }

    class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val inputLayout: TextInputLayout = view.findViewById(R.id.propertyInputLayout)
        val input: TextInputEditText = view.findViewById(R.id.propertyInput)
        /**
         * The watcher of the last bind, removed on rebind before the stored value is set.
         */
        var watcher: TextWatcher? = null
        /**
         * Key of the property last bound. Error observers from earlier binds check it, so a
         * recycled holder ignores errors of a field it no longer shows.
         */
        var boundKey: String? = null
    }

    class SelectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val labelView: TextView = view.findViewById(R.id.labelView)
        val valueView: TextView = view.findViewById(R.id.titleView)
        var boundKey: String? = null
    }

    /**
     * The property's type doubles as the view type, so onCreateViewHolder picks the layout from
     * it.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the SELECT type gets the selector layout; every other type falls back to a text
        // row.
        return if (viewType == SELECT) {
            SelectViewHolder(inflater.inflate(R.layout.payment_beneficiary_selector_property, parent, false))
        } else {
            TextViewHolder(inflater.inflate(R.layout.payment_beneficiary_text_property, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val property = getItem(position)
        // Asked on every bind, so the new observers use the owner that is current at that moment.
        val owner = lifecycleOwnerProvider()
        when (holder) {
            is TextViewHolder -> {
                // Without this removal, the setText below would fire the old watcher and write
                // this field's value under the previous row's key.
                holder.watcher?.let { holder.input.removeTextChangedListener(it) }
                holder.inputLayout.hint = property.name
                // No watcher is attached yet, so filling in the stored value is not reported as an
                // edit; a missing value shows as blank.
                holder.input.setText(viewModel.getSelectedValue(property.key).orEmpty())
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // Each change sends the whole text under the row's key; a null Editable is
                        // sent as an empty value.
                        viewModel.selectValue(property.key, s?.toString().orEmpty())
                    }
                }
                holder.watcher = watcher
                holder.input.addTextChangedListener(watcher)
                holder.boundKey = property.key
                // Each bind adds another observer, so the boundKey check keeps a stale observer
                // from writing an error onto a reused row.
                viewModel.observeField(property.key, Observer<String> { error: String? -> if (holder.boundKey == property.key) holder.inputLayout.error = error }, owner)
            }
            is SelectViewHolder -> {
                holder.labelView.text = property.name
                val selectedKey = viewModel.getSelectedValue(property.key)
                holder.valueView.text =
                    property.selectOptions?.firstOrNull { it.key == selectedKey }?.name ?: selectedKey.orEmpty()
                // A tap hands the whole property, options included, to onFieldChanged.
                holder.itemView.setOnClickListener { viewModel.onFieldChanged(property) }
                holder.boundKey = property.key
                viewModel.observeField(property.key, Observer<String> { error: String? -> if (holder.boundKey == property.key) holder.valueView.error = error }, owner)
            }
        }
    }

    private object PropertyDiff : DiffUtil.ItemCallback<BeneficiaryProperty>() {
        /**
         * The same key means the same row; any other difference in the property, by its equals,
         * rebinds that row.
         */
        override fun areItemsTheSame(oldItem: BeneficiaryProperty, newItem: BeneficiaryProperty) = oldItem.key == newItem.key
        override fun areContentsTheSame(oldItem: BeneficiaryProperty, newItem: BeneficiaryProperty) = oldItem == newItem
    }

    companion object {
        /**
         * Looked up by name once, when the companion is initialised; onCreateViewHolder compares
         * each view type against it.
         */
        val SELECT = BeneficiaryPropertyTypeMapper.valueOf("SELECT")
    }
}
