package app.share.invite

import android.net.Uri

/**
 * A closed set of rows, each with its own predicate and delegate.
 */
sealed class InviteListItem {

    // the header at at the top of each date section
    data class DateHeader(val date: String) : InviteListItem()
    data class InvitedItem(
            val imageUri: Uri?,
            val fullName: String,
            val moneyEarned: String?
    ) : InviteListItem()
}
