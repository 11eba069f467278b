/*
 * Rebuilds the beneficiary details list in the form's fee layout, one titled row per map entry, in
 * the map's key order. Each call first clears the layout, so repeated calls replace the rows and
 * an empty map leaves it empty.
 */
package app.transfer.edit

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding6.BaseFormBinding
import app.binding6.TitledBinding
import fields.FieldNameUtils
import fields.FieldNames
import tech.prirelix.global.R
import tech.prirelix.global.feature.bankTransfer.edit.EditBeneficiaryFragment
import app.ui.util.ColorUtils

class BeneficiaryListRenderer(
    val fragment: EditBeneficiaryFragment
) : (Map<String, String?>) -> Unit {
    override fun invoke(fields: Map<String, String?>) {
        (fragment.binding as BaseFormBinding).feeLayout.removeAllViews()
        val keys = fields.keys
        keys.forEachIndexed { index, it ->
            val view = DataBindingUtil.inflate<TitledBinding>(
                LayoutInflater.from(fragment.requireContext()),
                R.layout.payment_beneficiary_edit_item,
                (fragment.binding as BaseFormBinding).feeLayout,
                false
            )
            view.descriptionView.text = fields[it]
            // The localized name is used unless it is null, in which case the default field name
            // is shown; the description may be null for keys mapped to null.
            view.titleView.text = FieldNameUtils.getName(FieldNames(fragment.requireContext()), it)
                ?: FieldNameUtils.getDefaultFieldName(it)
            (fragment.binding as BaseFormBinding).feeLayout.addView(view.root)
            // With three keys, rows 0 and 1 get the surface-variant colour and row 2 the
            // rounded-bottom background; a single key gets only the rounded one.
            if (index == keys.count() - 1) {
                view.root.setBackgroundResource(R.drawable.bg_rounded_bot_14_sf_v)
            } else {
                view.root.setBackgroundColor(ColorUtils.resolveColor(view.root.context, R.attr.colorSurfaceVariant))
            }
        }
    }
}
