/*
 * Draws the front of a card. The constructor inflates a layout and picks a DesignSpec from the
 * cfv_style attribute. onMeasure then sizes and places the logo, visaImage, studentPlusImage, chip
 * and wireless images as fractions of the card's width and height, with the height fixed at 0.63
 * of the width. setCardAppearance chooses the background and each element's visibility, drawable
 * and tint from a CardDesignType, checking the spec's flags first. setCardFrozen shows or hides a
 * blur layer and a freeze texture over the card. The spec is set only in the constructor, and the
 * measure and appearance calls read it.
 */
package tech.prirelix.global.presentation.ui.card

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.util.setTintColor
import blur.BlurBuilder
import blur.BlurConfig
import blur.BlurTextureDrawable
import carddesign.CardBackgroundResolver
import carddesign.CardDesignColors
import com.witty.blur.view.BlurView
import compat.util.TextHelpers
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.card.CardDesignType
import tint.GradientTintHelper
import util.ObjectUtils

class CardFrontView : CardView {

    /**
     * Declared lateinit, but the constructor always assigns it before returning. A style value
     * other than 0 or 1 throws before the assignment, so no instance exists without a spec.
     */
    lateinit var designSpec: DesignSpec

    /**
     * This is the inflated layout's root view. onMeasure measures it with the exact card size.
     */
    val rootLayout: ConstraintLayout

    /**
     * Every view field is bound once in the constructor from the inflated layout and is not
     * reassigned in this class.
     */
    var cardBackgroundImage: ImageView
    var wittyLogoImage: ImageView
    var visaImage: ImageView
    var studentPlusImage: ImageView
    var chipImage: ImageView
    var wirelessImage: ImageView
    var frozenImage: ImageView
    var blurView: BlurView
    var blurBackground: ConstraintLayout

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is inflated with this view as its parent, so its root becomes child 0, and
        // the line below relies on that.
        LayoutInflater.from(context).inflate(R.layout.card_card_front_view, this)

        rootLayout           = getChildAt(0) as ConstraintLayout
        cardBackgroundImage  = findViewById(R.id.cardBackgroundIv)
        wittyLogoImage       = findViewById(R.id.wittyLogoIv)
        visaImage            = findViewById(R.id.cardVisaIv)
        studentPlusImage     = findViewById(R.id.studentPlusIv)
        chipImage            = findViewById(R.id.cardChipIv)
        wirelessImage        = findViewById(R.id.cardWirelessIv)
        frozenImage          = findViewById(R.id.frozenIv)
        blurView             = findViewById(R.id.blurView)
        blurBackground       = findViewById(R.id.blurBackground)

        // Only cfv_style is requested, so index 0 of the TypedArray holds it. A missing attribute
        // reads as the default 0 and selects DefaultDesignSpec.
        val styledAttributes: TypedArray = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.cfv_style))
        val cardStyle = styledAttributes.getInt(0, 0)

        // A value of 1 selects AltDesignSpec. Any other value aborts construction with
        // IllegalStateException.
        val spec: DesignSpec = when (cardStyle) {
            0    -> DefaultDesignSpec()
            1   -> AltDesignSpec()
            else -> throw IllegalStateException("Implementation details needed")
        }

        designSpec = spec
        // The TypedArray is recycled only after the style value has been read, since it is not
        // used again.
        styledAttributes.recycle()
    }

    /**
     * The corner radius scales with the width. A 1000 px card gets 36.7 px with the default spec's
     * 0.0367, and 114 px with AltDesignSpec's 0.114.
     */
    private fun setCardRadius(width: Int) {
        radius = width * designSpec.cornerRadius
    }

    /**
     * Tints the wireless icon at half alpha: black for one list of CardDesignType ordinals, white
     * for another. An ordinal in neither list, or a spec without wireless properties, leaves the
     * current tint as it was.
     */
    private fun setWirelessColor(cardDesign: CardDesignType) {
        if (!designSpec.wirelessVisible) return
        when (cardDesign.ordinal) {
            0, 1, 2, 3, 16, 17, 18, 19 ->
                wirelessImage.setTintColor(TextHelpers.scaleAlpha(Color.BLACK, 0.5f))
            11, 12, 13, 14, 20, 21 ->
                wirelessImage.setTintColor(TextHelpers.scaleAlpha(Color.WHITE, 0.5f))
        }
    }

    /**
     * Turns a ViewProperties of fractions into pixel layout params for one child. Width and the
     * horizontal margins scale by width; height and the vertical margins scale by height; each
     * result is truncated by toInt. On a 1000 x 630 card the default logo gets 324 x 63 px
     * (0.1014*630 = 63.88), a start margin of 73, a top margin of 48 and an end margin of 48. A
     * null props makes the view INVISIBLE, which keeps its space. The view's params must be
     * ConstraintLayout.LayoutParams or the cast throws.
     */
    fun applyViewProperties(props: ViewProperties?, view: View, width: Int, height: Int) {
        if (props == null) {
            view.visibility = View.INVISIBLE
            return
        }

        val cl_ = view.layoutParams as ConstraintLayout.LayoutParams
        cl_.width  = (width  * props.width).toInt()
        cl_.height = (height * props.height).toInt()

        cl_.setMargins(
            (width  * props.marginStart).toInt(),
            (height * props.marginTop).toInt(),
            (width  * props.marginEnd).toInt(),
            (height * props.marginBottom).toInt()
        )
        // The params are reassigned rather than only mutated, which makes the view request a new
        // layout.
        view.layoutParams = cl_
    }

    /**
     * Only the size part of the width spec is used. Its mode and the whole height spec are
     * ignored, and the height is the width times ASPECT_RATIO, so a 1000 px width measures 1000 x
     * 630.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width  = MeasureSpec.getSize(widthMeasureSpec)
        val height = (width * ASPECT_RATIO).toInt()

        val wMeasureSpec = MeasureSpec.makeMeasureSpec(width,  MeasureSpec.EXACTLY)
        val hMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)

        setMeasuredDimension(width, height)

        // The children are sized after the card's own dimensions are known, because
        // applyViewProperties needs the final width and height. rootLayout is measured afterwards
        // so it sees the updated params.
        applyViewProperties(designSpec.logoProps,        wittyLogoImage,   width, height)
        applyViewProperties(designSpec.visaProps,        visaImage,        width, height)
        applyViewProperties(designSpec.studentPlusProps, studentPlusImage, width, height)
        applyViewProperties(designSpec.chipProps,        chipImage,        width, height)
        applyViewProperties(designSpec.wirelessProps,    wirelessImage,    width, height)

        rootLayout.measure(wMeasureSpec, hMeasureSpec)

        setCardRadius(width)
    }

    /**
     * Keeps the radius in step when the size changes; onMeasure also sets it for the width it
     * measures.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setCardRadius(w)
    }

    /**
     * Applies a design to each element in turn: background, logo, visaImage, studentPlusImage,
     * chip, then wireless. For every element except the background, the spec's visibility flag is
     * checked first, so a spec without that element keeps it INVISIBLE whatever the design. A
     * design absent from a branch list keeps the drawable and tint the view already had.
     */
    fun setCardAppearance(cardDesign: CardDesignType) {
        // The background drawable comes from CardBackgroundResolver for every design, whatever the
        // spec.
        cardBackgroundImage.setImageResource(CardBackgroundResolver.resolve(cardDesign))

        if (!designSpec.logoVisible) {
            wittyLogoImage.visibility = View.INVISIBLE
        } else {
            wittyLogoImage.visibility = View.VISIBLE

            // Most designs get the plain logo drawable tinted with a fixed colour or a
            // CardDesignColors value. The M designs and PDesign5 to PDesign8 instead get the
            // gradient drawable, with GradientTintHelper applied.
            when (cardDesign) {
                CardDesignType.PDesign1, CardDesignType.PDesign2,
                CardDesignType.PDesign3, CardDesignType.PDesign4,
                CardDesignType.PDesign9, CardDesignType.PDesign10,
                CardDesignType.PDesign11, CardDesignType.PDesign12,
                CardDesignType.VDesign6, CardDesignType.VDesign7,
                CardDesignType.VDesign8, CardDesignType.VDesign9 -> {
                    wittyLogoImage.setImageResource(R.drawable.ic_logo_name_black)
                    wittyLogoImage.setTintColor(Color.BLACK)
                }
                CardDesignType.VDesign1 -> {
                    wittyLogoImage.setImageResource(R.drawable.ic_logo_name_black)
                    wittyLogoImage.setTintColor(Color.parseColor("#8DBA2F"))
                }
                CardDesignType.VDesign2 -> {
                    wittyLogoImage.setImageResource(R.drawable.ic_logo_name_black)
                    wittyLogoImage.setTintColor(CardDesignColors.vDesign2LogoColor)
                }
                CardDesignType.VDesign3 -> {
                    wittyLogoImage.setImageResource(R.drawable.ic_logo_name_black)
                    wittyLogoImage.setTintColor(CardDesignColors.vDesign3LogoColor)
                }
                CardDesignType.VDesign4 -> {
                    wittyLogoImage.setImageResource(R.drawable.ic_logo_name_black)
                    wittyLogoImage.setTintColor(CardDesignColors.vDesign4LogoColor)
                }
                CardDesignType.VDesign10, CardDesignType.VDesign11,
                CardDesignType.VDesign12, CardDesignType.PDesign13,
                CardDesignType.VDesign13 -> {
                    wittyLogoImage.setImageResource(R.drawable.ic_logo_name_black)
                    wittyLogoImage.setTintColor(Color.WHITE)
                }
                CardDesignType.VDesign5 -> {
                    wittyLogoImage.setImageResource(R.drawable.ic_logo_name_black)
                    wittyLogoImage.setTintColor(Color.BLACK)
                }
                CardDesignType.PDesign14, CardDesignType.VDesign14 -> {
                    wittyLogoImage.setImageResource(R.drawable.ic_logo_name_black)
                    wittyLogoImage.setTintColor(CardDesignColors.design14LogoColor)
                }
                CardDesignType.MDesign1, CardDesignType.MDesign2,
                CardDesignType.MDesign3, CardDesignType.PDesign5,
                CardDesignType.PDesign6, CardDesignType.PDesign7,
                CardDesignType.PDesign8 -> {
                    wittyLogoImage.setImageResource(R.drawable.ic_logo_name_gradient)
                    // The gradient helper is called with null here, and the visaImage and
                    // studentPlusImage branches do the same.
                    GradientTintHelper.applyGradient(wittyLogoImage, null)
                }
                else -> {}
            }

            // The two design-14 variants constrain the logo's start to the parent and clear its end;
            // every other design does the reverse. The params are changed in place without requesting layout, so they take
            // effect on the next layout pass.
            when (cardDesign) {
                CardDesignType.PDesign14, CardDesignType.VDesign14 -> {
                    val cl = wittyLogoImage.layoutParams as ConstraintLayout.LayoutParams
                    cl.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    cl.endToEnd = ConstraintLayout.LayoutParams.UNSET
                }
                else -> {
                    val cl = wittyLogoImage.layoutParams as ConstraintLayout.LayoutParams
                    cl.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    cl.startToStart = ConstraintLayout.LayoutParams.UNSET
                }
            }
        }

        if (!designSpec.visaVisible) {
            visaImage.visibility = View.INVISIBLE
        } else {
            visaImage.visibility = View.VISIBLE
            // Each design gets a black, white or gradient label. The gradient group is the same
            // set of designs as for the logo.
            when (cardDesign) {
                CardDesignType.PDesign1, CardDesignType.PDesign2,
                CardDesignType.PDesign3, CardDesignType.PDesign4,
                CardDesignType.VDesign1, CardDesignType.VDesign2,
                CardDesignType.VDesign3, CardDesignType.VDesign4,
                CardDesignType.PDesign9, CardDesignType.PDesign10,
                CardDesignType.PDesign11, CardDesignType.PDesign12,
                CardDesignType.VDesign6, CardDesignType.VDesign7,
                CardDesignType.VDesign8, CardDesignType.VDesign9 -> {
                    visaImage.setImageResource(R.drawable.ic_card_label_visa)
                    visaImage.setTintColor(Color.BLACK)
                }
                CardDesignType.VDesign10, CardDesignType.VDesign11,
                CardDesignType.VDesign12, CardDesignType.VDesign5,
                CardDesignType.PDesign13, CardDesignType.PDesign14,
                CardDesignType.VDesign13, CardDesignType.VDesign14 -> {
                    visaImage.setImageResource(R.drawable.ic_card_label_visa)
                    visaImage.setTintColor(Color.WHITE)
                }
                CardDesignType.MDesign1, CardDesignType.MDesign2,
                CardDesignType.MDesign3, CardDesignType.PDesign5,
                CardDesignType.PDesign6, CardDesignType.PDesign7,
                CardDesignType.PDesign8 -> {
                    visaImage.setImageResource(R.drawable.ic_card_label_visa_gradient)
                    GradientTintHelper.applyGradient(visaImage, null)
                }
                else -> {}
            }
        }

        if (!designSpec.studentPlusVisible) {
            studentPlusImage.visibility = View.INVISIBLE
        } else {
            // Only PDesign9 to PDesign12 and VDesign6 to VDesign9 show studentPlusImage, tinted
            // black; every other design hides it.
            when (cardDesign) {
                CardDesignType.PDesign9, CardDesignType.PDesign10,
                CardDesignType.PDesign11, CardDesignType.PDesign12,
                CardDesignType.VDesign6, CardDesignType.VDesign7,
                CardDesignType.VDesign8, CardDesignType.VDesign9 -> {
                    studentPlusImage.visibility = View.VISIBLE
                    studentPlusImage.setTintColor(Color.BLACK)
                }
                else -> {
                    studentPlusImage.visibility = View.INVISIBLE
                    GradientTintHelper.applyGradient(studentPlusImage, null)
                }
            }
        }

        if (!designSpec.chipVisible) {
            chipImage.visibility = View.INVISIBLE
        } else {
            // Chip visibility is keyed on the enum ordinal rather than on constants, so it depends
            // on the declaration order of CardDesignType.
            when (cardDesign.ordinal) {
                0, 1, 2, 3, 20, 21, 16, 17, 18, 19, 8, 9, 10, 11, 12, 13, 14 ->
                    chipImage.visibility = View.VISIBLE
                else ->
                    chipImage.visibility = View.INVISIBLE
            }
        }

        if (!designSpec.wirelessVisible) {
            wirelessImage.visibility = View.INVISIBLE
        } else {
            // Wireless visibility also goes by ordinal. When the design hides the icon, the tint
            // is still set before returning.
            when (cardDesign.ordinal) {
                0, 1, 2, 3, 20, 21, 16, 17, 18, 19, 11, 12, 13, 14 ->
                    wirelessImage.visibility = View.VISIBLE
                else -> {
                    wirelessImage.visibility = View.INVISIBLE
                    setWirelessColor(cardDesign)
                    return
                }
            }
        }
        // Reached when the icon is shown or when the spec has no wireless properties. In the
        // second case setWirelessColor returns at once.
        setWirelessColor(cardDesign)
    }

    /**
     * Freezing attaches blurView to blurBackground and sets it up again on every call. Unfreezing
     * hides both layers with GONE, so they take no space.
     */
    fun setCardFrozen(isFrozen: Boolean) {
        if (isFrozen) {
            blurView.visibility = View.VISIBLE
            val blurConfig: BlurConfig = blurView.setupWith(blurBackground)
            // The cast requires setupWith to return a BlurBuilder; any other BlurConfig throws
            // ClassCastException.
            val blurBuilder = blurConfig as BlurBuilder
            blurBuilder.blurTexture = BlurTextureDrawable(context)
            blurBuilder.setBlurEnabled(true)
            blurBuilder.setBlurRadius(3.5f)
            blurBuilder.setBlurAutoUpdate(false)

            frozenImage.setImageResource(R.drawable.image_freeze_texture)
            // The freeze texture is drawn over the blur, and the two are shown together.
            frozenImage.visibility = View.VISIBLE
        } else {
            blurView.visibility = View.GONE
            blurView.setBlurEnabled(false)

            // The image holds no drawable while the card is not frozen.
            frozenImage.setImageDrawable(null)
            frozenImage.visibility = View.GONE
        }
    }

    // An element is shown only when its properties are given; the visa label is always shown.
    open class DesignSpec(
        val cornerRadius: Float,
        val logoProps:        ViewProperties?,
        val visaProps:        ViewProperties?,
        val studentPlusProps: ViewProperties?,
        val chipProps:        ViewProperties?,
        val wirelessProps:    ViewProperties?
    ) {
        /**
         * These flags are computed once from the constructor arguments and do not change
         * afterwards.
         */
        val logoVisible:        Boolean = logoProps        != null
        val visaVisible:        Boolean = true
        val studentPlusVisible: Boolean = studentPlusProps != null
        val chipVisible:        Boolean = chipProps        != null
        val wirelessVisible:    Boolean = wirelessProps    != null
    }

    /** Spec used when the style attribute is 0. */
    class DefaultDesignSpec : DesignSpec(
        cornerRadius  = 0.0367f,
        logoProps        = ViewProperties(0.3241f, 0.1014f, 0.0733f, 0.0772f, 0.04892f, 0.0f),
        visaProps        = ViewProperties(0.2201f, 0.1122f, 0.0f, 0.0f, 0.034f, 0.0579f),
        studentPlusProps = ViewProperties(0.1039f, 0.1062f, 0.0733f, 0.0f, 0.0f, 0.0917f),
        chipProps        = ViewProperties(0.1437f, 0.1545f, 0.0978f, 0.338f, 0.0f, 0.0f),
        wirelessProps    = ViewProperties(0.0489f, 0.0966f, 0.0397f, 0.0f, 0.0f, 0.0f)
    )

    /** Spec used when the style attribute is 1; only the visa label is shown. */
    class AltDesignSpec : DesignSpec(
        cornerRadius  = 0.114f,
        logoProps        = null,
        visaProps        = ViewProperties(0.5031f, 0.2208f, 0.0f, 0.0f, 0.0911f, 0.1756f),
        studentPlusProps = null,
        chipProps        = null,
        wirelessProps    = null,
    )

    // Size and margins as fractions of the card width and height.
    class ViewProperties(
        val width:        Float,
        val height:       Float,
        val marginStart:  Float,
        val marginTop:    Float,
        val marginEnd:    Float,
        val marginBottom: Float
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewProperties) return false
            // Two instances are equal only when all six fractions compare equal through
            // ObjectUtils.objectsEqual.
            return ObjectUtils.objectsEqual(width,        other.width)
                && ObjectUtils.objectsEqual(height,       other.height)
                && ObjectUtils.objectsEqual(marginStart,  other.marginStart)
                && ObjectUtils.objectsEqual(marginTop,    other.marginTop)
                && ObjectUtils.objectsEqual(marginEnd,    other.marginEnd)
                && ObjectUtils.objectsEqual(marginBottom, other.marginBottom)
        }

        /**
         * Combines the raw float bits of the same six fields, multiplying the running result by 31
         * before adding each one.
         */
        override fun hashCode(): Int {
            var result = java.lang.Float.floatToIntBits(width)
            result = 31 * result + java.lang.Float.floatToIntBits(height)
            result = 31 * result + java.lang.Float.floatToIntBits(marginStart)
            result = 31 * result + java.lang.Float.floatToIntBits(marginTop)
            result = 31 * result + java.lang.Float.floatToIntBits(marginEnd)
            result = 31 * result + java.lang.Float.floatToIntBits(marginBottom)
            return result
        }

        override fun toString(): String = buildString {
            append("ViewProperties(")
            append("width=").append(width)
            append(", height=").append(height)
            append(", marginStart=").append(marginStart)
            append(", marginTop=").append(marginTop)
            append(", marginEnd=").append(marginEnd)
            append(", marginBottom=").append(marginBottom)
            append(")")
        }
    }

    companion object {
        /**
         * This is height over width: a 1000 px width gives a 630 px height after toInt truncation.
         */
        private const val ASPECT_RATIO = 0.63
    }
}
