/*
 * Carries the ids, the split-with-me flag and the contact ids for the next navigation step.
 */
package app.fenberen.contacts

data class GoNextEvent(
    val transactionId: String,
    val accountId: String,
    val isSplitWithMe: Boolean,
    val contacts: List<String>
)
