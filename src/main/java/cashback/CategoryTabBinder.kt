/*
 * Fills one category tab row: it sets the binding's item, attaches a click listener, and chooses a
 * title string, a start icon and a background from the tab's category and selection state.
 * CategoryTabHolderBinder creates one per holder and registers it with holder.bind, so the
 * adapter-delegate library calls it on every bind of that holder. Each call sets every view again
 * from the current item.
 */
package cashback

import app.binding2.TextOnlyBinding
import cashback.model.Category.*
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import tech.prirelix.global.R

class CategoryTabBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<CategoryTab, TextOnlyBinding>,
    private val adapter: CategoryTabAdapter
) : Function1<List<Any>, Unit> {

    /**
     * payloads is ignored, so partial updates still get a full rebind.
     */
    override operator fun invoke(payloads: List<Any>) {
        // Updates the data-binding variable to the current item, since the holder is reused for
        // other tabs.
        holder.binding.item = holder.item
        // A fresh listener is attached on each bind, built from the adapter and this holder.
        holder.binding.root.setOnClickListener(CategoryClickListener(adapter,holder))

        // As an expression this when must be exhaustive over Category, so a new category needs a
        // string here and an icon below before the code compiles.
        holder.binding.title.text = holder.context.getString(
            when (holder.item.category) {
                All -> R.string.cashback_label_categoryAll
                Clothing -> R.string.cashback_label_categoryClothing
                FoodDrink -> R.string.cashback_label_categoryFood_v3
                GroceriesGoods -> R.string.cashback_label_categoryGroceries_v3
                Electronics -> R.string.cashback_label_categoryElectronics
                HouseGarden -> R.string.cashback_label_categoryHouseGarden_v3
                Travel -> R.string.cashback_label_categoryTravel
                Beauty -> R.string.cashback_label_categoryBeauty
                Health -> R.string.cashback_label_categoryHealth
                Sports -> R.string.cashback_label_categorySports
                Children -> R.string.cashback_label_categoryChildren
                Pets -> R.string.cashback_label_categoryPets
                DigitalServices -> R.string.cashback_label_categoryDigitalServices_v2
                Others -> R.string.cashback_label_categoryOthers
            }
        )
        val iconResId = when (holder.item.category) {
            All -> R.drawable.cashback_ic_all_on_sf
            Clothing -> R.drawable.cashback_ic_clothing_on_sf
            FoodDrink -> R.drawable.cashback_ic_food_drink_on_sf
            GroceriesGoods -> R.drawable.cashback_ic_groceries_goods_on_sf
            Electronics -> R.drawable.cashback_ic_electronics_on_sf
            HouseGarden -> R.drawable.cashback_ic_house_garden_on_sf
            Travel -> R.drawable.cashback_ic_travel_on_sf
            Beauty -> R.drawable.cashback_ic_beauty_on_sf
            Health -> R.drawable.cashback_ic_health_on_sf
            Sports -> R.drawable.cashback_ic_sports_on_sf
            Children -> R.drawable.cashback_ic_children_on_sf
            Pets -> R.drawable.cashback_ic_pets_on_sf
            DigitalServices -> R.drawable.cashback_ic_digital_services_on_sf
            Others -> R.drawable.cashback_ic_others_on_sf
        }
        // Puts the icon at the start edge (left in left-to-right layouts, right in right-to-left)
        // at its intrinsic size, and clears the other three slots.
        holder.binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(holder.getDrawable(iconResId), null, null, null)
        // For example, a tab with isSelected = true gets bg_ripple_round_100_p, and any other tab
        // gets the outlined background.
        val backgroundResId = when {
            holder.item.isSelected -> R.drawable.bg_ripple_round_100_p
            else -> R.drawable.bg_ripple_outlined_round_100_sf
        }
        holder.binding.title.background = holder.getDrawable(backgroundResId)
    }
}
