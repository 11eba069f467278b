/*
 * Binds plan promo items to RecyclerView rows. New lists arrive through submitList, and
 * PlanDiffCallback matches old and new rows by plan type. Each view holder owns one PlanCardModel
 * that stays with it across recycling. onBindViewHolder attaches that model as the binding's
 * viewModel, rewrites its text, icon and badge fields from the item's type and label, then flushes
 * the binding.
 */
package app.cardplan2

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.CardItemSelectPlanBinding
import app.observers.ActionClickDispatcher
import carddesign.CardTitleResolver
import app.ui.util.getThemeColorFromTheme
import app.ui.util.getThemeString
import com.ixrerex.dv.R.attr
import java.util.Locale
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

/**
 * The view model is handed to every holder as listener; theme resolves all strings, colors and
 * drawables while binding.
 */
internal class PlanAdapter(
    private val listener: SelectCardPlanViewModel,
    private val theme: Resources.Theme
) : ListAdapter<PlanPromoUiModel, RecyclerView.ViewHolder>(PlanDiffCallback()) {


    class PlanViewHolder(
        val binding: CardItemSelectPlanBinding,
        val listener: SelectCardPlanViewModel,
        theme: Resources.Theme
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder, so its fields persist between binds and must be overwritten on
         * each bind.
         */
        val state = PlanCardModel(theme)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlanViewHolder(
            CardItemSelectPlanBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            ),
            listener,
            theme
        )
    }

    /**
     * Other holder types are ignored, although onCreateViewHolder only creates PlanViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is PlanViewHolder) {
            val getPlan = getItem(position)
            viewHolder.binding.apply {
                viewModel = viewHolder.state
                // A new click dispatcher is set on each bind, so a click carries the item now at
                // this position rather than one from an earlier bind.
                cardView.setOnClickListener(
                    ActionClickDispatcher(
                        viewHolder,
                        getPlan,
                        1
                    )
                )
            }.also {
                viewHolder.state.apply {
                    title = theme.getThemeString(CardTitleResolver.resolve(getPlan.type))

                    // EVERY1 and STUDENT share the free label, and FOOTBALL and GAMING share the
                    // bolt-on price; any other type falls back to the more-cards string.
                    subtitle = theme.getThemeString(when (getPlan.type) {
                            MembershipPlanType.EVERY1 -> R.string.membership_label_free
                            MembershipPlanType.STUDENT -> R.string.membership_label_free
                            MembershipPlanType.M2M -> R.string.card_label_m2mPrice
                            MembershipPlanType.FOOTBALL -> R.string.card_label_boltonPrice
                            MembershipPlanType.GAMING -> R.string.card_label_boltonPrice
                            else -> R.string.card_label_moreCards
                        })

                    // Each named type gets its own description string; any other type gets the
                    // empty label resource.
                    price = theme.getThemeString(when (getPlan.type) {
                            MembershipPlanType.FOOTBALL -> R.string.card_label_footballDescription
                            MembershipPlanType.GAMING -> R.string.card_label_gamingDescription
                            MembershipPlanType.STUDENT -> R.string.card_label_sPlusDescription_v2
                            MembershipPlanType.M2M -> R.string.card_label_m2mDescription
                            MembershipPlanType.EVERY1 -> R.string.card_label_e1Description
                            else -> R.string.general_label_empty
                        })

                    // Unlisted types reuse the EVERY1 promo image; Theme.getDrawable resolves any
                    // theme attributes the drawable references.
                    icon = theme.getDrawable(
                        when (getPlan.type) {
                            MembershipPlanType.EVERY1 -> R.drawable.card_image_promo_every1
                            MembershipPlanType.FOOTBALL -> R.drawable.card_image_promo_football
                            MembershipPlanType.GAMING -> R.drawable.card_image_promo_gaming
                            MembershipPlanType.STUDENT -> R.drawable.card_image_promo_student
                            MembershipPlanType.M2M -> R.drawable.card_image_promo_m2m
                            else -> R.drawable.card_image_promo_every1
                        }
                    )

                    // Badge on the card, chosen by the plan's label
                    when (getPlan.label) {
                        // Labels other than these three only set selected to false, leaving
                        // badgeText and both colors as the reused state last held them.
                        PlanLabel.NEW -> {
                            selected = true
                            // Uppercasing with Locale.ROOT keeps the badge text independent of the
                            // device language, for example avoiding Turkish dotted capital I.
                            badgeText = theme.getThemeString(R.string.card_label_new)
                                .uppercase(Locale.ROOT)
                            textColor =
                                theme.getThemeColorFromTheme(attr.colorPrimary)
                            backgroundColor =
                                theme.getThemeColorFromTheme(attr.colorOnPrimary)
                        }
                        PlanLabel.IN_VERIFICATION -> {
                            selected = true
                            badgeText = theme.getThemeString(R.string.card_label_studentInVerification)
                            // Uses a fixed orange color resource for the text instead of a theme
                            // attribute, resolved by ResourcesCompat against this theme.
                            textColor =
                                ResourcesCompat.getColor(
                                    theme.resources, R.color.generalOrange,
                                    theme
                                )
                            backgroundColor =
                                theme.getThemeColorFromTheme(R.attr.colorOnTertiary)
                        }
                        PlanLabel.VERIFIED -> {
                            selected = true
                            badgeText = theme.getThemeString(R.string.card_label_studentVerified)
                            textColor =
                                theme.getThemeColorFromTheme(attr.colorPrimary)
                            backgroundColor =
                                theme.getThemeColorFromTheme(attr.colorOnPrimary)
                        }
                        else -> selected = false
                    }
                }
                // Runs the pending bindings now, so a recycled row shows this item's values before
                // it is next drawn rather than the previous item's.
                it.executePendingBindings()
            }
        }
    }

    class PlanDiffCallback : DiffUtil.ItemCallback<PlanPromoUiModel>() {
        override fun areContentsTheSame(
            oldItem: PlanPromoUiModel,
            newItem: PlanPromoUiModel
        ): Boolean {
            // Relies on PlanPromoUiModel.equals, which compares both type and label.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: PlanPromoUiModel,
            newItem: PlanPromoUiModel
        ): Boolean {
            // Rows are identified by plan type alone, so a label change for the same type counts
            // as a content change and rebinds that row in place.
            return oldItem.type == newItem.type
        }
    }
}
