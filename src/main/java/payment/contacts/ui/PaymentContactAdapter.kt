/*
 * Shows contacts in a RecyclerView, diffing updates by localId for identity and by equality for
 * content. Each view holder owns one PaymentContactViewState, which each bind refills from the
 * contact and hands to the data-binding layout. Row taps go through small lambda objects that read
 * the adapter's edit, delete or select callback only when tapped, so callbacks assigned after
 * binding still apply.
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
import app.ui.binding8.ChoiceBinding as PaymentContactItemBinding

class PaymentContactAdapter : ListAdapter<Contact, PaymentContactAdapter.PaymentContactViewHolder>(object : DiffUtil.ItemCallback<Contact>() {
	/**
	 * A matching localId counts as the same row, so a contact whose other fields changed is
	 * redrawn in place rather than removed and inserted.
	 */
	override fun areItemsTheSame(oldItem: Contact, newItem: Contact) =
		oldItem.localId == newItem.localId
	
	override fun areContentsTheSame(oldItem: Contact, newItem: Contact) =
		oldItem == newItem
}) {
	// These must be set before a row is tapped; the tap lambdas dereference them with !! and throw
	// if they are null.
	var onEditClick: ((Contact) -> Unit)? = null
	var onDeleteClick: ((Contact) -> Unit)? = null
	var onSelectClick: ((Contact) -> Unit)? = null
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentContactViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		val binding = DataBindingUtil
			.inflate<PaymentContactItemBinding>(layoutInflater, R.layout.payment_contact_item, parent, false)
		return PaymentContactViewHolder(binding, parent.context)
	}
	
	override fun onBindViewHolder(holder: PaymentContactViewHolder, position: Int) {
		val contact = getItem(position)
		val viewState = holder.viewState
		// The holder's view state outlives each bind, so every field is overwritten here;
		// otherwise a recycled row would keep the previous contact's values.
		viewState.onEditClick = OnEditClickLambda(this, contact)
		viewState.onDeleteClick = OnDeleteClickLambda(this, contact)
		viewState.onSelectClick = OnSelectClickLambda(this, contact)
		viewState.photoUri = contact.imageUri
		viewState.isPrimary = contact.hasAccount
		viewState.name = contact.userName
		holder.binding.setChoiceViewState(viewState)
		// Applies the bindings now instead of on the next frame, so a recycled row does not
		// briefly show stale values.
		holder.binding.executePendingBindings()
	}
	
	inner class PaymentContactViewHolder(
		val binding: PaymentContactItemBinding,
		context: Context
	) : RecyclerView.ViewHolder(binding.root) {
		val viewState = PaymentContactViewState(context)
	}
}
