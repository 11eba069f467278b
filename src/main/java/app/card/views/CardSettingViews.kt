/*
 * Fills a CardSetting's icon, title and description views in one call from values that may each be
 * null.
 */
package app.card.views

import android.graphics.drawable.Drawable
import tech.prirelix.global.feature.cards.views.CardSetting

public fun CardSetting.bindCardSetting(icon: Drawable?, title: String?, description: String?) {
    iconIv.setImageDrawable(icon)
    titleTv.setText(title)
    descriptionTv.setText(description)
}
