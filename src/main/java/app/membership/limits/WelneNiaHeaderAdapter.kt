/*
 * Supplies a header row for a HeaderFooterAdapter. It inflates an AbstractPlanCardBinding in
 * createView, then binds the given WelneNiaViewModel and a lifecycle owner to it in bind.
 */
package app.membership.limits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding4.AbstractPlanCardBinding
import app.recyclerview.adapters.HeaderFooterAdapter
import welneNia.WelneNiaViewModel

internal class WelneNiaHeaderAdapter(private val headerItem : WelneNiaViewModel)
    : HeaderFooterAdapter.ItemDelegate() {

    /**
     * Assigned only in createView and read in bind, so createView must run first or bind throws
     * UninitializedPropertyAccessException. Each createView call replaces the kept binding.
     */
    private lateinit var binding : AbstractPlanCardBinding

    override fun getViewType(): Int {
        return 2001
    }

    override fun createView(inflater: LayoutInflater, parent : ViewGroup): View {
         binding = AbstractPlanCardBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun bind(lifecycleOwner: LifecycleOwner, view: View) {
        binding.viewModel = headerItem
        binding.lifecycleOwner = lifecycleOwner
        // Applies the bound values immediately instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
