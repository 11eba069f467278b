/*
 * Custom ConstraintLayout row that reads an icon and a title from its XML attributes, inflates its
 * child layout into itself and shows both. In the layout editor it inflates the same layout
 * resource by id and finds the views directly, instead of using the generated binding.
 */
package tech.prirelix.global.feature.user.legal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.TermsSelectableItemBinding
import core.TermsSelectableStyleable
import tech.prirelix.global.R

class TermsSelectableItem(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    init {
        // Values come from the XML tag through the TermsSelectableItem styleable. The indices 0
        // and 1 read below are positions in that array.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            TermsSelectableStyleable.TermsSelectableItem,
            0,
            -1
        )
        val iconDrawable = typedArray.getDrawable(0)
        // getString returns null when the attribute is absent, which leaves the title text empty.
        val titleLabelString = typedArray.getString(1)
        // Both values are read before recycle, because the TypedArray must not be used after it is
        // recycled.
        typedArray.recycle()

        if (!isInEditMode) {
            val inflater = LayoutInflater.from(context)
            // Passing true attaches the inflated views as children of this layout.
            val binding = TermsSelectableItemBinding.inflate(inflater, this, true)

            binding.itemTitleTv.text = titleLabelString
            // Without an icon attribute, the image view keeps whatever the inflated layout
            // defines.
            if (iconDrawable != null) {
                binding.itemIconIv.setImageDrawable(iconDrawable)
            }
        } else {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.onb_terms_selectable_item, this, true)
            view.findViewById<TextView>(R.id.itemTitleTv).text = titleLabelString
            if(iconDrawable != null){
                view.findViewById<ImageView>(R.id.itemIconIv).setImageDrawable(iconDrawable)
            }
        }
    }
}
