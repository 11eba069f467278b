/*
 * Settings row that inflates its own layout into itself and exposes the icon, title and
 * description views for callers to fill.
 */
package tech.prirelix.global.feature.cards.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import tech.prirelix.global.R

class CardSetting constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.card_setting_layout, this)
        setBackgroundResource(R.drawable.bg_ripple_b)
    }

    /**
     * These initialisers run after the init block because they are declared below it, so the
     * inflated children already exist when findViewById looks them up.
     */
    val iconIv: ImageView = findViewById(R.id.cardSettingIconIv)

    val titleTv: TextView = findViewById(R.id.cardSettingTitleTv)

    val descriptionTv: TextView = findViewById(R.id.cardSettingDescriptionTv)

}
