/*
 * A compound view that inflates the slide menu item layout into itself and fills its title,
 * description, icon and arrow from the attributes on its XML tag. Every attribute is read first,
 * and the TypedArray is recycled before any child view is touched. In the layout editor the views
 * are filled through id lookups; at runtime they are filled through the generated binding.
 */
package tech.prirelix.global.feature.main.me.section.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.MeSectionSlideMenuItemBinding
import tech.prirelix.global.R

class ValriRaItem(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    init {

        // Read all the XML attributes
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ValriRaItem)

        // A resource id of -1 means the attribute was not set; the drawable then stays null, and
        // the image from the inflated layout is left unchanged.
        val arrow = ta.getResourceId(R.styleable.ValriRaItem_arrowImgSrc, -1)
            .takeIf { resId -> resId != -1 }
            ?.let { ContextCompat.getDrawable(context, it) }

        val drawable = ta.getResourceId(R.styleable.ValriRaItem_itemImgSrc, -1)
            .takeIf { resId -> resId != -1 }
            ?.let { ContextCompat.getDrawable(context, it) }

        // Null when the attribute is absent, which leaves the text view blank.
        val title = ta.getString(R.styleable.ValriRaItem_itemTitle)

        val description = ta.getString(R.styleable.ValriRaItem_itemDescription)


        // Recycles the TypedArray
        ta.recycle()

        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.me_section_slide_menu_item, this, true).run {
                findViewById<TextView>(R.id.itemTitleTv).text = title
                findViewById<TextView>(R.id.itemDescriptionTv).text = description
                drawable?.let {
                    findViewById<ImageView>(R.id.itemIconIv).setImageDrawable(it)
                }
                arrow?.let {
                    findViewById<ImageView>(R.id.itemArrowImg).setImageDrawable(it)
                }
            }
        } else {
            val binding = MeSectionSlideMenuItemBinding.inflate(LayoutInflater.from(context), this, true).apply {
                itemTitleTv.text = title
                itemDescriptionTv.text = description
            }
            drawable?.let {
                binding.itemIconIv.setImageDrawable(it)
            }
            arrow?.let {
                binding.itemArrowImg.setImageDrawable(it)
            }
        }
    }
}
