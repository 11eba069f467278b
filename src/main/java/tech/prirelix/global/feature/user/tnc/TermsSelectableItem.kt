/*
 * A custom ConstraintLayout row that shows a title and an optional icon, both read from the
 * tsi_TermsSelectableItem XML attributes. At runtime it inflates through the generated
 * ImageTextBinding. In the layout editor preview (isInEditMode) it inflates
 * onb_tnc_selectable_item and finds its views by id. In both cases the inflated views are attached
 * as children of this layout.
 */
package tech.prirelix.global.feature.user.tnc

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding2.ImageTextBinding

import tech.prirelix.global.R as DesignR

import tech.prirelix.global.R

class TermsSelectableItem(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    init {
        // Reads the styled attributes from the XML. An attribute that is not set comes back as a
        // null drawable or null string.
        val attributes = context.obtainStyledAttributes(attrs, DesignR.styleable.tsi_TermsSelectableItem, 0, -1)
        val icon = attributes.getDrawable(DesignR.styleable.tsi_TermsSelectableItem_tsi_icon)
        val title = attributes.getString(DesignR.styleable.tsi_TermsSelectableItem_tsi_title)
        // The TypedArray is recycled only after both values have been copied out, because it must
        // not be read once recycled.
        attributes.recycle()

        if (!isInEditMode) {
            val inflater = LayoutInflater.from(context)
            // Passing true adds the inflated views as children of this ConstraintLayout.
            val binding: ImageTextBinding = ImageTextBinding.inflate(inflater, this, true)
            // A null title is accepted and shows as empty text.
            binding.titleText.text = title
            // Without a tsi_icon attribute, the image view keeps whatever its layout gives it.
            icon?.let {
                binding.secondImage.setImageDrawable(it)
            }
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.onb_tnc_selectable_item, this, true)
            val titleTv = view.findViewById<TextView>(R.id.itemTitleTv)
            // In preview mode the title goes into itemTitleTv, which is looked up by id rather
            // than through the generated binding.
            titleTv.text = title

            icon?.let {
                val iconIv = view.findViewById<ImageView>(R.id.itemIconIv)
                iconIv.setImageDrawable(icon)
            }
        }
    }
}
