/*
 * Rebuilds the tax residence list inside the fragment's taxResidentLayout each time a set of
 * residences arrives. Each residence becomes an inflated row showing its country name, its flag
 * and TIN text chosen by the TIN type's ordinal. A 1dp divider follows each row, and an add button
 * is placed last. The views are gathered in a list and added to the layout in one pass, after the
 * old views are removed.
 */
package app.calrator

import android.view.View
import android.widget.LinearLayout
import app.databinding2.TitleCountBinding
import app.icons.getCountryFlag
import app.kyc2.TaxResidence
import app.observers.ActionClickDispatcher
import app.ui.util.dpToPx
import app.ui.util.getThemeColor
import country2.CountryNames
import cybelor.RetakeClickListener
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.finance.tax.country.CalraTorCountryFragment

internal class TaxCountryListRenderer(
    private val fragment: CalraTorCountryFragment
) : (Set<TaxResidence>) -> Unit {
    override fun invoke(residenceList: Set<TaxResidence>) {
        fragment.contentBinding.run {
            // Clearing first means that repeated calls replace the rows rather than stacking new
            // ones below the old.
            taxResidentLayout.removeAllViews()
            val viewList = mutableListOf<View>()

            val hasElement = residenceList.isNotEmpty()

            // Add Button
            val addItemView = fragment.layoutInflater.inflate(
                R.layout.onb_tax_fragment_tax_add,
                taxResidentLayout,
                false
            )

            // When residences exist, the add button takes the bottom-rounded background because
            // rows sit above it. With an empty set it stands alone and takes the fully rounded
            // one.
            addItemView.setBackgroundResource(if (hasElement) R.drawable.bg_ripple_rounded_bot_12_sf_v else R.drawable.bg_ripple_rounded_12_sf_v)
            addItemView.setOnClickListener(RetakeClickListener(fragment, 16))

            residenceList.forEachIndexed { index, residence ->
                val isFirst = index == 0

                val view = TitleCountBinding.inflate(
                    fragment.layoutInflater,
                    null,
                    false
                ).apply {
                    // The residence is kept as the row's tag, so it can be read back from the view
                    // later.
                    root.setTag(residence)
                    title = CountryNames.displayName(residence.residence)
                    count = residence.residence.getCountryFlag()

                    val viewModel = fragment.viewModel
                    // Ordinals of the TIN type: 0 and 1 show the entered value, 5 shows the type's own name
                    titleView.text = when (residence.tinType.ordinal) {
                        0, 1 -> residence.value
                        2 -> viewModel.getStringRes(R.string.onboarding_label_noIssueTin)
                        // Ordinal 3 puts the unable-to-obtain reason into the formatted label, and
                        // uses orEmpty when the reason is null.
                        3 -> viewModel.getFormattedString(
                            R.string.onboarding_label_unableToObtainTinValue,
                            residence.unableObtainTinReason.orEmpty()
                        )
                        4 -> viewModel.getStringRes(R.string.onboarding_label_noTinRequired)
                        5 -> residence.tinType.name
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // Only an explicit false hides the remove icon. A null or true value leaves it
                    // visible.
                    rightIcon.visibility = if (residence.removable == false) View.GONE else View.VISIBLE
                    rightIcon.setOnClickListener(ActionClickDispatcher(fragment, residence, 3))

                    // Only the first row gets the top-rounded background; every later row keeps
                    // the background from its layout.
                    if (isFirst) {
                        rootLayout.setBackgroundResource(R.drawable.bg_ripple_rounded_top_12_sf_v)
                    }
                }
                viewList.add(view.root)

                // A divider is added after every row, including the last one, so it separates the
                // last row from the add button.
                viewList.add(View(fragment.context).apply {
                    // The !! throws if the fragment has no context while rendering.
                    setBackgroundColor(fragment.context?.getThemeColor(R.attr.colorBackground)!!)
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1.dpToPx())
                })
            }
            // Inserting at viewList.size appends, so the add button always comes last. For two
            // residences the order is row, divider, row, divider, add button, which makes five
            // views.
            viewList.add(viewList.size, addItemView)
            viewList.forEach {
                taxResidentLayout.addView(it)
            }
        }
    }
}
