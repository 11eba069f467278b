package app.transfer.edit

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import databinding.EditBeneficiaryBinding
import databinding.PaymentBeneficiaryEditItemBinding
import fields.FieldNameUtils
import fields.FieldNames
import tech.prirelix.global.R
import tech.prirelix.global.feature.bankTransfer.edit.EditBeneficiaryFragment
import app.ui.util.ColorUtils

class BeneficiaryListRenderer(
    val fragment: EditBeneficiaryFragment
) : (Map<String, String?>) -> Unit {
    override fun invoke(fields: Map<String, String?>) {
        (fragment.requireBinding as EditBeneficiaryBinding).feeLayout.removeAllViews()
        val keys = fields.keys
        // Rows follow the map's key iteration order.
        keys.forEachIndexed { index, it ->
            val view = ViewDataBinding.k(
                LayoutInflater.from(fragment.requireContext()),
                R.layout.payment_beneficiary_edit_item,
                (fragment.requireBinding as EditBeneficiaryBinding).feeLayout,
                false,
                null
            ) as PaymentBeneficiaryEditItemBinding
            view.descriptionView.text = fields[it]
            // Falls back to the default field name when no localized name is found.
            view.titleView.text = FieldNameUtils.getName(FieldNames(fragment.requireContext()), it)
                ?: FieldNameUtils.getDefaultFieldName(it)
            (fragment.requireBinding as EditBeneficiaryBinding).feeLayout.addView(view.e)
            // Only the final row gets the rounded bottom background. Every other row gets the flat
            // surface colour.
            if (index == keys.count() - 1) {
                view.e.setBackgroundResource(R.drawable.bg_rounded_bot_14_sf_v)
            } else {
                view.e.setBackgroundColor(ColorUtils.resolveColor(view.e.context, R.attr.colorSurfaceVariant))
            }
        }
    }
}
