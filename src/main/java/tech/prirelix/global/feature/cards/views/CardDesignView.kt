/*
 * Square card design swatch shown as a circle. onMeasure makes the view square using the smaller
 * measured side. setCardDesign resolves the design to a drawable, draws it into a bitmap and shows
 * that bitmap clipped to a circle. The background selector stays visible around the image through
 * a padding of 2 dp on each side, set in init.
 */
package tech.prirelix.global.feature.cards.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import carddesign.CardBackgroundResolver
import kotlin.math.min
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.card.CardDesignType
import app.ui.util.dpToPx

class CardDesignView constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(context, attrs, 0) {

    @JvmField
    var size: Int = 0

    @JvmField
    var cardDesign: CardDesignType? = null

    init {
        background = AppCompatResources.getDrawable(context, R.drawable.card_bg_design_item_selector)
        scaleType = ImageView.ScaleType.CENTER_CROP
        // The same padding on every side keeps the image area square inside the square view.
        setPadding(padding, padding, padding, padding)

        if (isInEditMode) {
            background = AppCompatResources.getDrawable(context, R.drawable.card_bg_stroke_round_on_b)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the size part of each spec is read and the mode is ignored. For a 200 by 120 spec
        // the view measures 120 by 120, replacing what super.onMeasure set.
        size = min(
            View.MeasureSpec.getSize(heightMeasureSpec),
            View.MeasureSpec.getSize(widthMeasureSpec)
        )
        setMeasuredDimension(size, size)
    }

    fun setCardDesign(cardDesign: CardDesignType) {
        this.cardDesign = cardDesign

        val context = context
        @DrawableRes val drawableId: Int = CardBackgroundResolver.resolve(cardDesign)
        val designIcon = ContextCompat.getDrawable(context, drawableId)
        // Drawables with no intrinsic size are drawn into a 1 by 1 bitmap instead, since
        // createBitmap rejects sizes of zero or less. If the drawable cannot be loaded, the bitmap
        // stays null.
        val bitmap = designIcon?.let { drawable ->
            (if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            })
                .apply {
                    Canvas(this).apply {
                        drawable.setBounds(0, 0, width, height)
                        drawable.draw(this)
                    }
                }
        }
        // The circular flag crops the bitmap to a circle, whatever the shape of the source
        // drawable.
        setImageDrawable(
            RoundedBitmapDrawableFactory.create(resources, bitmap).apply { isCircular = true }
        )
        invalidate()
    }

    companion object {

        @JvmField
        val padding = 2.dpToPx()

    }

}
