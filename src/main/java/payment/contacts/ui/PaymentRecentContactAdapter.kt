/*
 * Shows recent contacts in a RecyclerView, using localId to decide row identity and equality to
 * decide content changes. Rows show only photo and name and have no tap callbacks. Each view
 * holder owns one view state, which each bind rewrites and passes to the layout's vm variable.
 */
package payment.contacts.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import beneficiary.Contact
import tech.prirelix.global.R
import app.ui.binding8.PaymentContactRecentItemBinding

class PaymentRecentContactAdapter : ListAdapter<Contact, PaymentRecentContactAdapter.PaymentRecentContactViewHolder>(object :
	DiffUtil.ItemCallback<Contact>() {
	override fun areItemsTheSame(oldItem: Contact, newItem: Contact) =
		oldItem.localId == newItem.localId
	
	override fun areContentsTheSame(oldItem: Contact, newItem: Contact) =
		oldItem == newItem
}) {
	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): PaymentRecentContactViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		val binding = DataBindingUtil
			.inflate<PaymentContactRecentItemBinding>(
				layoutInflater,
				R.layout.payment_contact_recent_item,
				parent,
				false
			)
		return PaymentRecentContactViewHolder(
			binding,
			parent.context
		)
	}
	
	override fun onBindViewHolder(holder: PaymentRecentContactViewHolder, position: Int) {
		val contact = getItem(position)
		// The state persists with the holder, so both photo and name must be set on every bind.
		val viewState = holder.viewState
		viewState.photoUri = contact.imageUri
		viewState.name = contact.userName
		// The bindings run immediately so that the rebound row shows the new contact without
		// waiting for the next frame.
		holder.binding.setVm(viewState)
		holder.binding.executePendingBindings()
	}
	
	// This is a nested class rather than an inner one, so the holder keeps no reference to the
	// adapter.
	class PaymentRecentContactViewHolder(
		val binding: PaymentContactRecentItemBinding,
		context: Context
	) : RecyclerView.ViewHolder(binding.root) {
		val viewState = PaymentRecentContactViewState(context)
	}
}
