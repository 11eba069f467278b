/*
 * Redraws the selected-country list on the overseas transaction screen from a set of countries.
 * Each call clears the container, then inflates one removable row per country showing its flag and
 * display name and tagged with its Country. An add-country row follows while the set has fewer
 * than 10 entries. Remove buttons dispatch to the fragment with 15 and the add row with 14.
 */
package gb0

import tech.prirelix.global.feature.user.finance.transaction.OverseasTransactionFragment
import app.databinding2.ButtonLayoutBinding as OnbFinanceOverseasCountriesBinding
import app.databinding2.RemovableItemBinding as OnbFinanceOverseasCountryItemBinding
import app.icons.getCountryFlag
import app.observers.ClickDispatcher
import app.ui.listeners.PreviewClickListener
import country2.CountryNames
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country

class RenderCountryListAction(private val fragment: OverseasTransactionFragment) :
    (Set<Country>?) -> Unit {
    override fun invoke(countries: Set<Country>?) {
        with(fragment) {
            (contentBinding as OnbFinanceOverseasCountriesBinding).buttonContainer.run {
                // Clearing first keeps rows from doubling up, since each call rebuilds the whole
                // list from the given set.
                removeAllViews()
                // A null set renders like an empty one: no country rows, with the add row still
                // shown.
                for (code in countries.orEmpty()) {
                    // Rows are inflated with attachToRoot false and then added explicitly, so
                    // their layout params come from the container without attaching twice.
                    val b: OnbFinanceOverseasCountryItemBinding =
                        OnbFinanceOverseasCountryItemBinding.inflate(
                            layoutInflater,
                            this,
                            false
                        )
                    b.setIconRes(getCountryFlag(code))
                    b.setTitle(CountryNames.getDisplayName(code))
                    b.imvRemove.setOnClickListener(PreviewClickListener(fragment, 15))
                    // The country is kept on the row so the remove click can find it
                    b.root.tag = code
                    addView(b.root)
                }
                // The "add country" row is shown only while fewer than 10 countries are selected
                if (countries.orEmpty().size < 10) {
                    // Example: with 9 countries the add row becomes the tenth child of the
                    // container; with 10 countries it is left out.
                    layoutInflater.inflate(
                        R.layout.onb_finance_overseas_add_country,
                        (contentBinding as OnbFinanceOverseasCountriesBinding).buttonContainer,
                        false
                    ).apply {
                        setOnClickListener(ClickDispatcher(fragment, 14))
                        addView(this)
                    }
                }
            }

        }
    }
}
