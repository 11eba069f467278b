package splitbill3

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import tech.prirelix.global.domain.entity.money.Amount

/**
 * Rows of the split-the-bill list. SectionTitle is a header, and the other subclasses are request
 * rows.
 */
sealed class FenbeRenItem {

    data class SectionTitle(@StringRes val title: Int) : FenbeRenItem()

    data class Incoming(
        val amount: Amount,
        val avatarUri: Uri?,
        val fullName: String,
        @DrawableRes val typeIcon: Int,
        @StringRes val typeDescription: Int,
        val onClick: () -> Unit,
    ) : FenbeRenItem()

    data class Outgoing(
        val amount: Amount,
        val avatarUri: Uri?,
        val fullName: String,
        @DrawableRes val typeIcon: Int,
        @StringRes val typeDescription: Int,
        val onClick: () -> Unit,
    ) : FenbeRenItem()

    /**
     * History rows have no click handler, unlike Incoming and Outgoing.
     */
    data class History(
        val amount: Amount,
        val alpha: Float,
        val avatarUri: Uri?,
        val fullName: String,
        @DrawableRes val typeIcon: Int,
        @StringRes val typeDescription: Int,
        @StringRes val statusDescription: Int,
    ) : FenbeRenItem()

    companion object {

        val NONE: FenbeRenItem? = null

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FenbeRenItem>() {

            // Any two items of the same subclass count as the same item, so DiffUtil rebinds them
            // in place.
            override fun areItemsTheSame(oldItem: FenbeRenItem, newItem: FenbeRenItem): Boolean =
                oldItem::class.java == newItem::class.java

            // Data-class equality compares every field, and the onClick lambdas are compared by
            // reference.
            override fun areContentsTheSame(oldItem: FenbeRenItem, newItem: FenbeRenItem): Boolean =
                oldItem == newItem
        }
    }
}
