/*
 * A header delegate for a header/footer adapter that inflates the tasks binding and wires it to
 * the rewards view model. createView stores the binding and bind later reads it, so bind must run
 * after createView on the same instance or the lateinit access fails.
 */
package feature.rewards.ui

import app.recyclerview.adapters.HeaderFooterAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.rewards.databinding.SoltaTixTasksBinding

class RewardsHeaderViewHolder(val viewModel: RewardsViewModel) :
    HeaderFooterAdapter.ItemDelegate() {
    // Set in createView, which runs before bind
    lateinit var headerBinding: SoltaTixTasksBinding

    // Fixed view type of the rewards header
    override fun getViewType(): Int {
        return 2001
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding: SoltaTixTasksBinding =
            SoltaTixTasksBinding.inflate(inflater, parent, false)
        headerBinding = binding
        return binding.root
    }

    override fun bind(lifecycleOwner: LifecycleOwner, view: View) {
        headerBinding.run {
            this.viewModel = this@RewardsHeaderViewHolder.viewModel
            this.tasksView.setSwipeEnabled(false)
            // Setting the lifecycle owner lets the binding observe the view model's LiveData and
            // stop when that owner is destroyed.
            this.lifecycleOwner = lifecycleOwner
        }
    }
}
