/*
 * Holds contacts in two lists: registered contacts and new ones.
 */
package beneficiary

data class ContactWrapper(val registeredContacts: List<Contact>, val newContacts: List<Contact>)
