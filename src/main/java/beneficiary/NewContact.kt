/*
 * Holds a new contact's first name, last name and phone number, all non-null.
 */
package beneficiary

data class NewContact(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
)
