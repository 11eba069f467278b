/*
 * Defines the rows of the split-bill list. There is a section title, incoming and outgoing
 * requests with click handlers, and history rows carrying an opacity and a status label. A
 * DiffUtil callback lets a RecyclerView list adapter compare these rows.
 */
package splitbill3

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import tech.prirelix.global.domain.entity.money.Amount

sealed class FenbeRenItem {

    /**
     * Holds a string resource id, not the text itself.
     */
    data class SectionTitleItem(@JvmField @StringRes val title: Int) : FenbeRenItem()

    data class IncomingItem(
        @JvmField val amount: Amount,
        @JvmField val avatarUri: Uri?,
        @JvmField val fullName: String,
        @JvmField @DrawableRes val typeIcon: Int,
        @JvmField @StringRes val typeDescription: Int,
        @JvmField val onClick: () -> Unit,
    ) : FenbeRenItem()

    data class OutgoingItem(
        @JvmField val amount: Amount,
        @JvmField val avatarUri: Uri?,
        @JvmField val fullName: String,
        @JvmField @DrawableRes val typeIcon: Int,
        @JvmField @StringRes val typeDescription: Int,
        @JvmField val onClick: () -> Unit,
    ) : FenbeRenItem()

    data class HistoryItem(
        @JvmField val amount: Amount,
        @JvmField val alpha: Float,
        @JvmField val avatarUri: Uri?,
        @JvmField val fullName: String,
        @JvmField @DrawableRes val typeIcon: Int,
        @JvmField @StringRes val typeDescription: Int,
        @JvmField @StringRes val statusDescription: Int,
    ) : FenbeRenItem()

    companion object {

        val NONE: FenbeRenItem? = null

        /**
         * Items count as the same whenever they share a subclass, so DiffUtil relies on
         * areContentsTheSame to decide whether a row is rebound.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FenbeRenItem>() {

            override fun areItemsTheSame(oldItem: FenbeRenItem, newItem: FenbeRenItem): Boolean =
                oldItem::class.java == newItem::class.java

            // Uses data-class equality over every constructor property of the subclass.
            override fun areContentsTheSame(oldItem: FenbeRenItem, newItem: FenbeRenItem): Boolean =
                oldItem == newItem
        }
    }
}
