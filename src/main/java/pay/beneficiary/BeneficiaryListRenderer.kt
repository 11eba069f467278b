/*
 * Rebuilds the form container from a map of detail fields, adding one titled row per entry in the
 * map's key order.
 */
package pay.beneficiary

import android.view.LayoutInflater
import app.binding6.AppBarFormBinding
import app.binding6.TitledBinding
import app.ui.util.ColorUtils
import fields.FieldNameUtils
import fields.FieldNames
import tech.prirelix.global.R
import tech.prirelix.global.feature.bankTransfer.pay.beneficiary.PayBeneficiaryFragment

class BeneficiaryListRenderer(
  private val fragment: PayBeneficiaryFragment
) : (Map<String, String>) -> Unit {
  override fun invoke(beneficiaryItems: Map<String, String>) {
    val dataBinding = fragment.binding as AppBarFormBinding
    // Clearing first means a repeated call replaces the rows instead of stacking a second set.
    dataBinding.container.removeAllViews()
    // An empty map gives -1, so no index matches and nothing is added.
    val lastIndex = beneficiaryItems.size - 1
    beneficiaryItems.keys.forEachIndexed { index, itemKey ->
      val inflater = LayoutInflater.from(fragment.requireContext())
      val binding = TitledBinding.inflate(inflater, dataBinding.container, false)
      binding.descriptionView.text = beneficiaryItems[itemKey]
      // Prefer the localized label, otherwise derive one from the key
      binding.titleView.text =
        FieldNameUtils.getName(FieldNames(fragment.requireContext()), itemKey)
          ?: FieldNameUtils.getDefaultFieldName(itemKey)
      dataBinding.container.addView(binding.root)
      // Only the final row gets the rounded-bottom drawable; the rest get a flat surface-variant
      // colour, so three entries colour indexes 0 and 1 and round index 2.
      if (index == lastIndex) {
        binding.root.setBackgroundResource(R.drawable.bg_rounded_bot_14_sf_v)
      } else {
        binding.root.setBackgroundColor(
          ColorUtils.resolveColor(binding.root.context, R.attr.colorSurfaceVariant)
        )
      }
    }
  }
}
