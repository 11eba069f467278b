/*
 * Draws the back of a card from the card_card_back_view layout and keeps references to its
 * background image, text fields, tape strip and blur and freeze layers. setCardAppearance maps a
 * CardDesignType to a background drawable, then to a tape color and alpha, then to black or white
 * text, using three separate when blocks that must each list every design. The text setters,
 * setCardFrozen and the long-click hook all work on child views that exist only after init has
 * inflated the layout. onMeasure ties the height to the width, so the card keeps its shape at any
 * width the parent gives.
 */
package tech.prirelix.global.presentation.ui.card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.dpToPxFloat
import com.witty.blur.view.BlurView
import listeners.PanLongClickListener
import androidx.core.content.ContextCompat
import blur.BlurBuilder
import blur.BlurTextureDrawable
import carddesign.CardBackgroundResolver
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.card.CardDesignType

/**
 * The class has only the (Context, AttributeSet?) constructor, so code that creates it directly
 * has to pass attrs, which may be null.
 */
class CardBackView(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs) {

    @JvmField var cardBackground: ImageView
    @JvmField var holderName: TextView
    @JvmField var cardNumber: TextView
    @JvmField var cvv: TextView
    @JvmField var cvvLabel: TextView
    @JvmField var dateLabel: TextView
    @JvmField var date: TextView
    @JvmField var frozen: ImageView
    @JvmField var tape: View

    /**
     * blurView is the layer that setCardFrozen shows and hides, and blurBackground is the view
     * that setCardFrozen passes to setupWith each time it freezes the card.
     */
    @JvmField var blurView: BlurView
    @JvmField var blurBackground: ConstraintLayout

    init {
        // Inflating with this as the root attaches the layout's children to the card. It has to
        // come first, because the findViewById calls below search only among those children.
        LayoutInflater.from(context).inflate(R.layout.card_card_back_view, this)

        cardBackground = findViewById(R.id.cardBackgroundIv)

        holderName = findViewById(R.id.holderNameTv)
        cardNumber = findViewById(R.id.cardNumberTv)
        cvv = findViewById(R.id.cvvTv)
        cvvLabel = findViewById(R.id.cvvLabelTv)
        dateLabel = findViewById(R.id.dateLabelTv)
        date = findViewById(R.id.dateTv)

        frozen = findViewById(R.id.frozenIv)
        tape = findViewById(R.id.tapeV)

        blurView = findViewById(R.id.blurView)
        blurBackground = findViewById(R.id.blurBackground)

        // A color int of 0 has zero alpha, so the CardView paints no fill color of its own.
        setCardBackgroundColor(ZERO)
        setRadius(12.dpToPxFloat())
    }

    /**
     * Picks the tape strip's color and alpha in four groups: black at 0.15, black at 0.3, white at
     * 0.3 and white at 0.15. For example, PDesign2 falls in the white 0.3 group and VDesign6 in
     * the black 0.3 group.
     */
    private fun setTapeColor(type: CardDesignType) {
        when (type) {
            CardDesignType.VDesign2,
            CardDesignType.VDesign5,
            CardDesignType.MDesign2,
            CardDesignType.PDesign5,
            CardDesignType.PDesign7,
            CardDesignType.VDesign1,
            CardDesignType.VDesign3,
            CardDesignType.VDesign4 -> {
                tape.setBackgroundColor(Color.BLACK)
                tape.alpha = 0.15f
            }

            CardDesignType.VDesign6,
            CardDesignType.PDesign1,
            CardDesignType.PDesign3,
            CardDesignType.PDesign4,
            CardDesignType.PDesign9,
            CardDesignType.PDesign11,
            CardDesignType.PDesign12,
            CardDesignType.VDesign8,
            CardDesignType.VDesign9 -> {
                tape.setBackgroundColor(Color.BLACK)
                tape.alpha = 0.3f
            }

            CardDesignType.VDesign7,
            CardDesignType.PDesign2,
            CardDesignType.PDesign10 -> {
                tape.setBackgroundColor(Color.WHITE)
                tape.alpha = 0.3f
            }

            CardDesignType.VDesign10,
            CardDesignType.VDesign11,
            CardDesignType.VDesign12,
            CardDesignType.PDesign14,
            CardDesignType.PDesign13,
            CardDesignType.VDesign13,
            CardDesignType.VDesign14,
            CardDesignType.MDesign1,
            CardDesignType.MDesign3,
            CardDesignType.PDesign6,
            CardDesignType.PDesign8 -> {
                tape.setBackgroundColor(Color.WHITE)
                tape.alpha = 0.15f
            }
        }
    }

    /**
     * Sets all six text views to one color. This choice does not follow the tape color: VDesign2
     * gets black tape at 0.15 but white text, and PDesign5 gets black tape and black text.
     */
    private fun setTextColors(type: CardDesignType) {
        when (type) {
            CardDesignType.PDesign2,
            CardDesignType.VDesign2,
            CardDesignType.VDesign5,
            CardDesignType.MDesign1,
            CardDesignType.MDesign3,
            CardDesignType.PDesign6,
            CardDesignType.PDesign8,
            CardDesignType.PDesign10,
            CardDesignType.VDesign7,
            CardDesignType.VDesign10,
            CardDesignType.VDesign11,
            CardDesignType.VDesign12,
            CardDesignType.PDesign14,
            CardDesignType.PDesign13,
            CardDesignType.VDesign13,
            CardDesignType.VDesign14 -> {
                cardNumber.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                holderName.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                cvv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                cvvLabel.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                date.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                dateLabel.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            }

            CardDesignType.VDesign6,
            CardDesignType.PDesign1,
            CardDesignType.VDesign1,
            CardDesignType.PDesign3,
            CardDesignType.MDesign2,
            CardDesignType.VDesign3,
            CardDesignType.PDesign4,
            CardDesignType.VDesign4,
            CardDesignType.PDesign5,
            CardDesignType.PDesign7,
            CardDesignType.PDesign9,
            CardDesignType.PDesign11,
            CardDesignType.PDesign12,
            CardDesignType.VDesign8,
            CardDesignType.VDesign9 -> {
                cardNumber.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                holderName.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                cvv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                cvvLabel.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                date.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                dateLabel.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
            }
        }
    }

    // Height is fixed to 0.63 of the measured width to keep the card's proportions.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height is truncated toward zero. A width of 1000 px gives 630 px, and a width of 333
        // px gives 209.79, which becomes 209 px.
        val height = (width * 0.63).toInt()
        // The width spec is passed on unchanged, and the parent's height spec is ignored, so any
        // wrap_content or match_parent height has no effect.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    /**
     * Each call overwrites the background, tape and text colors, so calling it again with another
     * type fully switches the look. It must run after init, because it uses the child views found
     * there.
     */
    fun setCardAppearance(type: CardDesignType) {
        // This when is an expression passed to setImageResource, so it must cover every
        // CardDesignType, and a new design will not compile until it gets a branch here.
        cardBackground.setImageResource(
            when (type) {
                CardDesignType.PDesign1,
                CardDesignType.PDesign9,
                CardDesignType.VDesign6 -> R.drawable.image_card_rear_background_green_solid

                CardDesignType.PDesign2,
                CardDesignType.PDesign10,
                CardDesignType.VDesign7 -> R.drawable.image_card_rear_background_blue_solid

                CardDesignType.PDesign3,
                CardDesignType.PDesign11,
                CardDesignType.VDesign8 -> R.drawable.image_card_rear_background_pink_solid

                CardDesignType.PDesign4,
                CardDesignType.PDesign12,
                CardDesignType.VDesign9 -> R.drawable.image_card_rear_background_orange_solid

                CardDesignType.VDesign1 -> R.drawable.image_card_rear_background_green_gradient
                CardDesignType.VDesign2 -> R.drawable.image_card_rear_background_blue_gradient
                CardDesignType.VDesign5 -> R.drawable.image_card_rear_background_black_gradient
                CardDesignType.VDesign3 -> R.drawable.image_card_rear_background_pink_gradient
                CardDesignType.VDesign4 -> R.drawable.image_card_rear_background_orange_gradient
                CardDesignType.VDesign10,
                CardDesignType.VDesign11,
                CardDesignType.VDesign12,
                CardDesignType.VDesign13,
                CardDesignType.PDesign13,
                CardDesignType.VDesign14,
                CardDesignType.PDesign14 -> R.drawable.image_card_rear_background_black_solid

                // These seven designs get their drawable id from CardBackgroundResolver instead of
                // a fixed resource, and the id it returns is passed straight to setImageResource.
                CardDesignType.MDesign1,
                CardDesignType.MDesign2,
                CardDesignType.MDesign3,
                CardDesignType.PDesign5,
                CardDesignType.PDesign6,
                CardDesignType.PDesign7,
                CardDesignType.PDesign8 -> CardBackgroundResolver.resolve(type)
            }
        )

        // These run after the background is set and depend only on type, so the order between the
        // two calls does not change the result.
        setTapeColor(type)
        setTextColors(type)
    }

    /**
     * Each call with true repeats the blur setup on blurView and builds a new blur texture from the
     * context; false hides both the blur and the freeze layer.
     */
    fun setCardFrozen(isFrozen: Boolean) {
        if (isFrozen) {
            blurView.visibility = VISIBLE
            // setupWith runs again on every freeze with blurBackground as its argument, and its
            // result is used only through the cast below.
            val blurFacade = blurView.setupWith(blurBackground)
            val blurAlgorithm = BlurTextureDrawable(context)
            // The cast throws ClassCastException if setupWith returns anything other than a
            // BlurBuilder.
            val blurController = blurFacade as BlurBuilder
            // The new texture, the enable flag, radius 2.5 and auto update off are all set on the
            // builder returned by this call's setupWith.
            blurController.blurTexture = blurAlgorithm
            blurController.setBlurEnabled(true)
            blurController.setBlurRadius(2.5f)
            blurController.setBlurAutoUpdate(false)
            frozen.setImageResource(R.drawable.image_freeze_texture)
            frozen.visibility = VISIBLE
        } else {
            // Unfreezing disables the blur on blurView itself rather than through a builder, and
            // it does not undo the earlier setupWith.
            blurView.visibility = GONE
            blurView.setBlurEnabled(false)
            // Clearing the drawable drops the ImageView's reference to the freeze texture while
            // the view is hidden.
            frozen.setImageDrawable(null)
            frozen.visibility = GONE
        }
    }

    /**
     * The text is shown exactly as given, so any masking or grouping of the number has to be done
     * by the caller.
     */
    fun setCardNumber(number: String) {
        cardNumber.text = number
    }

    fun setCvv(cvv: String) {
        // The parameter shadows the field of the same name, which is why the field is reached
        // through this; setDate and setHolderName use the same pattern.
        this.cvv.text = cvv
    }

    fun setDate(date: String) {
        this.date.text = date
    }

    fun setHolderName(holderName: String) {
        this.holderName.text = holderName
    }

    fun setOnPanLongClickListener(onPanLongClick: () -> Unit) {
        // Each call wraps the lambda in a new PanLongClickListener, and because a view holds only
        // one long-click listener, it replaces any earlier one on the number.
        cardNumber.setOnLongClickListener(PanLongClickListener(onPanLongClick))
        cardNumber.isLongClickable = true
    }

    companion object {
        /**
         * This is the color int passed to setCardBackgroundColor in init; as ARGB, 0 is fully
         * transparent.
         */
        const val ZERO = 0
    }
}
