/*
 * Binds one fee row. It sets the item as the binding's view model, then applies the item's text
 * appearance and theme-resolved color to both title and subtitle; payloads are ignored.
 */
package app.payment.fees

import adapter.delegate.BindingViewHolder
import app.binding6.TitleSubtitleBinding
import app.ui.util.getThemeColor
import androidx.core.widget.TextViewCompat

internal class FeeDetailsItemBinder(
    val holder: BindingViewHolder<FeeDetailsModel, TitleSubtitleBinding>
) : Function1<List<Any>, Unit> {

    override fun invoke(payloads: List<Any>) = holder.binding.run {
        setViewModel(holder.item)
        TextViewCompat.setTextAppearance(titleView, holder.item.textAppearance)
        TextViewCompat.setTextAppearance(subtitleView, holder.item.textAppearance)
        // Color is set after the text appearance so it overrides any text color that the
        // appearance style carries.
        titleView.setTextColor(holder.context.getThemeColor(holder.item.textColorAttr))
        subtitleView.setTextColor(holder.context.getThemeColor(holder.item.textColorAttr))
    }
}
