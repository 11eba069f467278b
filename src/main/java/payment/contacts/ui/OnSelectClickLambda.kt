/*
 * Passes its contact to the adapter's select callback when invoked; throws if that callback is
 * unset.
 */
package payment.contacts.ui

import beneficiary.Contact

class OnSelectClickLambda(
	private val adapter: PaymentContactAdapter,
	private val contact: Contact
) : () -> Unit {
	override fun invoke() {
		adapter.onSelectClick!!.invoke(contact)
	}
}
