package app.payment.fees

import adapter.delegate.BindingViewHolder
import app.binding6.TitleSubtitleBinding
import app.ui.util.getThemeColor
import app.widget.TextAutoSizer

class FeeDetailsItemBinder(
    val holder: BindingViewHolder<FeeDetailsModel, TitleSubtitleBinding>
) : Function1<List<FeeDetailsModel>, Unit> {

    override fun invoke(items: List<FeeDetailsModel>) = holder.binding.run {
        // Both views share one style and one colour, chosen by the item's highlight flag.
        viewModel = holder.item
        // The appearance is applied before the colour, since a text appearance can set its own
        // text colour.
        TextAutoSizer.applyTextAppearance(titleView, holder.item.textAppearance)
        TextAutoSizer.applyTextAppearance(subtitleView, holder.item.textAppearance)
        titleView.setTextColor(holder.context.getThemeColor(holder.item.textColorAttr))
        subtitleView.setTextColor(holder.context.getThemeColor(holder.item.textColorAttr))
    }
}
