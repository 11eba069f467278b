/*
 * Shows a list of AvailableCard designs in a RecyclerView and styles each row by whether its
 * design id equals the id the CardDesignCallback reports as selected. onBindViewHolder maps each
 * design type to a background colour, text colour, icon and icon tint, packs them into a
 * CardSpacing for the data-bound layout, and attaches a click listener. submitList and setSelected
 * keep selectedPosition, an index into the list, which decides only which rows get rebound; the
 * look of a row comes from the callback's id alone.
 */
package app.cardplan

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import carddesign.CardBackgroundResolver
import carddesign.CardDesignColors
import app.cardplan2.CardSpacing
import app.click.CardClickListener
import app.databinding6.ImageItemBinding
import app.ui.util.ColorUtils
import app.view.util.setTintColor
import com.ixrerex.dv.R
import tech.prirelix.global.domain.entity.plans.AvailableCard
import tech.prirelix.global.domain.type.card.CardDesignType.*

class CardDesignAdapter(
    val callback: CardDesignCallback
) : ListAdapter<AvailableCard, CardDesignAdapter.CardDesignViewHolder>(
    object : DiffUtil.ItemCallback<AvailableCard>() {
        // Full equality decides whether a row whose id matched must be rebound, so a change in any
        // field of the card triggers a rebind.
        override fun areContentsTheSame(oldItem: AvailableCard, newItem: AvailableCard): Boolean {
            return oldItem == newItem
        }

        // Rows are matched across lists by design id, so a card whose other fields change keeps
        // its row and is rebound, not removed and reinserted.
        override fun areItemsTheSame(oldItem: AvailableCard, newItem: AvailableCard): Boolean {
            return oldItem.cardDesign.id == newItem.cardDesign.id
        }
    }
) {

    // Index of the selected card in the list: -1 when indexOfFirst found no match, and 0 when a
    // null list was submitted. It is used only to choose which rows setSelected rebinds.
    var selectedPosition: Int = 0
    // Id to select on the next submitList; it takes priority over the callback's selected id and
    // is cleared once used.
    var pendingSelectedId: String? = null


    // Each holder gets the adapter's callback and a reference to setSelected, so a holder can both
    // report the chosen card and ask the adapter to refresh the old and new rows.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardDesignViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The inflated binding is cast to ImageItemBinding; if the layout generates any other
        // binding class, the cast throws ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            tech.prirelix.global.R.layout.card_plan_card_design_item,
            parent,
            false,
            null
        ) as ImageItemBinding
        return CardDesignViewHolder(binding, callback, ::setSelected)
    }

    override fun onBindViewHolder(holder: CardDesignViewHolder, position: Int) {
        val item = getItem(position)
        // Selection is read from the callback on every bind, not from selectedPosition, so a row
        // shows as selected only while getSelectedCardId returns its id.
        val selected = item.cardDesign.id == holder.listener.getSelectedCardId()
        val context = holder.itemView.context
        val type = item.cardDesign.cardDesignType

        // --- colors & icons ---
        val bgColor = if (selected) {
            // This when has no else branch, so each design type needs its own case. Selected rows
            // use a design colour or the theme's colorOnSurface, while unselected rows all share
            // colorSurfaceVariant. For example a selected PDesign9 gets pDesign1Color, the same as
            // PDesign1, VDesign1, VDesign6 and VDesign12.
            when (type) {
                PDesign1 -> CardDesignColors.pDesign1Color
                PDesign2 -> CardDesignColors.pDesign2Color
                PDesign3 -> CardDesignColors.pDesign3Color
                PDesign4 -> CardDesignColors.pDesign4Color
                VDesign1 -> CardDesignColors.pDesign1Color
                VDesign2 -> CardDesignColors.pDesign2Color
                VDesign3 -> CardDesignColors.pDesign3Color
                VDesign4 -> CardDesignColors.pDesign4Color
                MDesign2 -> CardDesignColors.pDesign7Color
                PDesign9 -> CardDesignColors.pDesign1Color
                PDesign10 -> CardDesignColors.pDesign2Color
                PDesign11 -> CardDesignColors.pDesign3Color
                PDesign12 -> CardDesignColors.pDesign4Color
                PDesign7 -> CardDesignColors.pDesign7Color
                PDesign13, PDesign14 -> ColorUtils.resolveColor(context, R.attr.colorOnSurface)
                MDesign1, MDesign3, PDesign5, PDesign6, PDesign8 ->
                    ColorUtils.resolveColor(context, R.attr.colorOnSurface)

                VDesign5 -> ColorUtils.resolveColor(context, R.attr.colorOnSurface)
                VDesign6 -> CardDesignColors.pDesign1Color
                VDesign7 -> CardDesignColors.pDesign2Color
                VDesign8 -> CardDesignColors.pDesign3Color
                VDesign9 -> CardDesignColors.pDesign4Color
                VDesign10 -> CardDesignColors.pDesign2Color
                VDesign11 -> CardDesignColors.pDesign4Color
                VDesign12 -> CardDesignColors.pDesign1Color
                VDesign13, VDesign14 -> ColorUtils.resolveColor(context, R.attr.colorOnSurface)
            }
        } else {
            ColorUtils.resolveColor(context, tech.prirelix.global.R.attr.colorSurfaceVariant)
        }

        // Selected rows pair black text with the design-colour backgrounds and colorSurface text
        // with the colorOnSurface backgrounds; for example a selected PDesign5 has colorSurface
        // text on colorOnSurface. Unselected text is colorOnSurface for every type.
        val textColor = if (selected) {
            when (type) {
                PDesign1 -> Color.BLACK
                PDesign2 -> Color.BLACK
                PDesign3 -> Color.BLACK
                PDesign4 -> Color.BLACK
                VDesign1 -> Color.BLACK
                VDesign2 -> Color.BLACK
                VDesign3 -> Color.BLACK
                VDesign4 -> Color.BLACK
                MDesign2 -> Color.BLACK
                PDesign9 -> Color.BLACK
                PDesign10 -> Color.BLACK
                PDesign11 -> Color.BLACK
                PDesign12 -> Color.BLACK
                PDesign7 -> Color.BLACK
                PDesign13, PDesign14 -> ColorUtils.resolveColor(context, R.attr.colorSurface)
                MDesign1, MDesign3, PDesign5, PDesign6, PDesign8 ->
                    ColorUtils.resolveColor(context, R.attr.colorSurface)

                VDesign5 -> ColorUtils.resolveColor(context, R.attr.colorSurface)
                VDesign6 -> Color.BLACK
                VDesign7 -> Color.BLACK
                VDesign8 -> Color.BLACK
                VDesign9 -> Color.BLACK
                VDesign10, VDesign11, VDesign12 -> Color.BLACK
                VDesign13, VDesign14 -> ColorUtils.resolveColor(context, R.attr.colorSurface)
            }
        } else {
            ColorUtils.resolveColor(context, R.attr.colorOnSurface)
        }

        // Selected rows take a dark or light selected icon per design, bg_round_p for the six
        // types MDesign1, MDesign3, PDesign5, PDesign6, PDesign8 and VDesign5, and their own
        // selected icons for VDesign10 to VDesign12.
        val iconRes = if (selected) {
            when (type) {
                PDesign1 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_dark_selected
                PDesign2 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_light_selected
                PDesign3 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_light_selected
                PDesign4 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_light_selected
                VDesign1 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_dark_selected
                VDesign2 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_light_selected
                VDesign3 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_light_selected
                VDesign4 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_light_selected
                MDesign2 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_dark_selected
                PDesign9 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_dark_selected
                PDesign10 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_light_selected
                PDesign11 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_light_selected
                PDesign12 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_light_selected
                PDesign7 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_dark_selected
                PDesign13, PDesign14 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_dark_selected
                MDesign1, MDesign3, PDesign5, PDesign6, PDesign8 -> tech.prirelix.global.R.drawable.bg_round_p
                VDesign5 -> tech.prirelix.global.R.drawable.bg_round_p
                VDesign6 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_dark_selected
                VDesign7 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_light_selected
                VDesign8 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_light_selected
                VDesign9 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_light_selected
                VDesign10 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_v_design_10_selected
                VDesign11 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_v_design_11_selected
                VDesign12 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_v_design_12_selected
                VDesign13, VDesign14 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_dark_selected
            }
        } else {
            // Unselected rows show bg_round_p, except VDesign10, VDesign11 and VDesign12, which
            // keep their own unselected icons.
            when (type) {
                VDesign10 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_v_design_10
                VDesign11 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_v_design_11
                VDesign12 -> tech.prirelix.global.R.drawable.ic_card_design_selector_icon_v_design_12
                else -> tech.prirelix.global.R.drawable.bg_round_p
            }
        }

        // --- bind item state into binding ---
        // The item state is positional: icon, background colour, text colour, selected, card
        // background.
        holder.binding.setImageItem(CardSpacing(
            iconRes,
            bgColor,
            textColor,
            item.cardDesign.id == holder.listener.getSelectedCardId(),
            CardBackgroundResolver.resolve(item.cardDesign.cardDesignType)
        ))

        // --- tint logic ---
        val iconView = holder.binding.icon
        val ctx = iconView.context
        // Each branch of both whens sets the tint, either to a colour or to null, so a recycled
        // icon view never keeps the tint of the card it showed before.
        if (selected) {
            when (type) {
                // These six types show bg_round_p when selected and get the colorOnBackground3
                // tint; every other selected icon has its tint cleared, so the drawable's own
                // colours show.
                MDesign1, MDesign3, PDesign5, PDesign6, PDesign8, VDesign5 ->
                    iconView.setTintColor(ColorUtils.resolveColor(ctx, tech.prirelix.global.R.attr.colorOnBackground3))

                else -> iconView.setImageTintList(null)
            }
        } else {
            // PDesign13, PDesign14, VDesign13 and VDesign14 have their tint cleared, so no tint
            // list from a recycled view remains.
            when (type) {
                // Unselected, the same six types get colorOnSurface3, and most others are tinted
                // with the colour their row uses as background when selected; for example an
                // unselected PDesign11 is tinted pDesign3Color.
                MDesign1, MDesign3, PDesign5, PDesign6, PDesign8, VDesign5 -> iconView.setTintColor(
                    ColorUtils.resolveColor(
                        ctx,
                        tech.prirelix.global.R.attr.colorOnSurface3
                    )
                )

                PDesign1 -> iconView.setTintColor(CardDesignColors.pDesign1Color)
                VDesign1 -> iconView.setTintColor(CardDesignColors.pDesign1Color)
                PDesign2 -> iconView.setTintColor(CardDesignColors.pDesign2Color)
                VDesign2 -> iconView.setTintColor(CardDesignColors.pDesign2Color)
                PDesign3 -> iconView.setTintColor(CardDesignColors.pDesign3Color)
                VDesign3 -> iconView.setTintColor(CardDesignColors.pDesign3Color)
                PDesign4 -> iconView.setTintColor(CardDesignColors.pDesign4Color)
                VDesign4 -> iconView.setTintColor(CardDesignColors.pDesign4Color)
                MDesign2 -> iconView.setTintColor(CardDesignColors.pDesign7Color)
                PDesign9 -> iconView.setTintColor(CardDesignColors.pDesign1Color)
                PDesign10 -> iconView.setTintColor(CardDesignColors.pDesign2Color)
                PDesign11 -> iconView.setTintColor(CardDesignColors.pDesign3Color)
                PDesign12 -> iconView.setTintColor(CardDesignColors.pDesign4Color)
                VDesign6 -> iconView.setTintColor(CardDesignColors.pDesign1Color)
                VDesign7 -> iconView.setTintColor(CardDesignColors.pDesign2Color)
                VDesign8 -> iconView.setTintColor(CardDesignColors.pDesign3Color)
                VDesign9 -> iconView.setTintColor(CardDesignColors.pDesign4Color)
                PDesign7 -> iconView.setTintColor(CardDesignColors.pDesign7Color)
                // These three types show their own icon drawables in both states, and they stay
                // untinted.
                VDesign10, VDesign11, VDesign12 -> iconView.setImageTintList(null)
                PDesign13 -> iconView.setImageTintList(null)
                PDesign14 -> iconView.setImageTintList(null)
                VDesign13 -> iconView.setImageTintList(null)
                VDesign14 -> iconView.setImageTintList(null)
            }
        }

        // A new listener is set on each bind, so it always holds the item now shown at this
        // position.
        holder.binding.root.setOnClickListener(
            CardClickListener(
                holder,
                item,
                2
            )
        )
        // Applies the new CardSpacing right away instead of on the next frame, so a recycled row
        // does not briefly show the previous card's values.
        holder.binding.executePendingBindings()
    }

    // The index is computed from the list passed in, not from currentList, which ListAdapter
    // updates only after its diff finishes. Example: for ids [a, b, c] with pendingSelectedId c,
    // selectedPosition becomes 2 and the pending id is cleared; with a null list it becomes 0; if
    // no id matches it becomes -1.
    override fun submitList(list: List<AvailableCard>?) {
        super.submitList(list)
        if (pendingSelectedId != null) {
            val index =
                list?.indexOfFirst { it.cardDesign.id == pendingSelectedId } ?: 0
            selectedPosition = index
            pendingSelectedId = null // clear after applying
        } else {
            // With no pending id, the selection follows the callback's selected id in the new list.
            selectedPosition =
                list?.indexOfFirst { it.cardDesign.id == callback.getSelectedCardId() } ?: 0
        }
    }

    /** Sets the selected position and updates only affected items. */
    private fun setSelected(cardId: String) {
        // Rebinds the previous and new rows; the old row is skipped when its index is -1. The
        // rebound rows read the selected id from the callback, so that id must already be cardId
        // when this runs for the new row to show as selected.
        val old = selectedPosition
        selectedPosition = currentList.indexOfFirst { it.cardDesign.id == cardId }
        if (old >= 0) notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }

    // Carries the binding, the adapter's callback and the adapter's setSelected, so code that
    // holds only the holder can read the selected id, report a choice and refresh rows.
    class CardDesignViewHolder(
        val binding: ImageItemBinding,
        val listener: CardDesignCallback,
        val onCardSelected: (String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root)
}
