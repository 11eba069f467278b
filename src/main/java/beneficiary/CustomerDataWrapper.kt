/*
 * Pairs optional parcelable customer data with an optional contact record.
 */
package beneficiary

data class CustomerDataWrapper(
    val customerContactData: CustomerContactData?,
    val contact: Contact?
)
