/*
 * Inflates the cashback category row layout into a TextOnlyBinding; the adapter delegate calls it
 * whenever it creates a view holder.
 */
package cashback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding2.TextOnlyBinding
import tech.prirelix.global.R

object CategoryItemInflater : Function2<LayoutInflater, ViewGroup, TextOnlyBinding> {

    override operator fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): TextOnlyBinding {
        // attachToParent is false because the RecyclerView attaches the row itself.
        return DataBindingUtil.inflate(layoutInflater, R.layout.cashback_category_item, parent, false)
    }
}
