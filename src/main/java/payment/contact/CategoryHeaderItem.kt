/*
 * A text-only header row for HeaderFooterAdapter, showing a fixed title under a view type chosen
 * by the caller.
 */
package payment.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.recyclerview.adapters.HeaderFooterAdapter
import app.ui.binding8.TextOnlyBinding

class CategoryHeaderItem(
  private val title: String,
  private val viewType: Int
) : HeaderFooterAdapter.ItemDelegate() {
    /**
     * Set by createView, so calling bind first throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TextOnlyBinding
    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = TextOnlyBinding.inflate(
            inflater,
            parent,
            false
        )
        return binding.root
    }

    override fun bind(viewLifecycleOwner: LifecycleOwner, view: View) {
        // Writes to the binding from the latest createView call, not to the view passed in.
        binding.titleText.text = title
    }

    /**
     * Taken from the constructor, so each header instance can have its own view type.
     */
    override fun getViewType(): Int {
        return viewType
    }

}
