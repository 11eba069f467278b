/*
 * Shows permission rows in a RecyclerView using data binding. Each view holder owns one
 * PermissionViewModel tied to the shared callback. On bind, the row's data is copied into that
 * view model, which is then pushed into the layout. DiffUtil matches rows and compares their
 * contents only by the permission string.
 */
package call

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding5.CallPermissionViewBinding
import permission.PermissionViewModel
import tech.prirelix.global.R

class PermissionAdapter(
    private val callback: PermissionCallback
) : ListAdapter<PermissionData, PermissionAdapter.PermissionViewHolder>(PermissionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        val binding: CallPermissionViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.call_permission_view,
            parent,
            false
        )
        return PermissionViewHolder(callback, binding)
    }

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        val item = getItem(position) ?: return

        holder.presenter.apply {
            permissionData = item
            icon = item.icon
            title = item.title
            message = item.message
        }

        holder.binding.viewModel = holder.presenter
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous item's values.
        holder.binding.executePendingBindings()
    }

    class PermissionViewHolder(
        callback: PermissionCallback,
        val binding: CallPermissionViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Built once per holder and reused, so every bind overwrites its fields instead of
         * creating a new view model.
         */
        val presenter = PermissionViewModel(callback)
    }

    class PermissionDiffCallback : DiffUtil.ItemCallback<PermissionData>() {
        override fun areItemsTheSame(oldItem: PermissionData, newItem: PermissionData): Boolean {
            return oldItem.permission == newItem.permission
        }

        /**
         * Because only the permission is compared, a row whose icon, title or message changes but
         * keeps its permission is not rebound.
         */
        override fun areContentsTheSame(oldItem: PermissionData, newItem: PermissionData): Boolean {
            return oldItem.permission == newItem.permission
        }
    }
}
