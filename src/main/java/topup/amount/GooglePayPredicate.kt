/*
 * Tests whether a top-up method is GOOGLE_PAY by reference identity. It is both an androidx
 * Function and a Kotlin function type, so the same object fits either API. Its companion holds
 * static int arrays of attribute resource ids. Nothing in the predicate reads them, and each array
 * is built once, when the companion is initialised.
 */
package topup.amount

import androidx.arch.core.util.Function
import payment.TopUpMethod
import tech.prirelix.global.R

internal class GooglePayPredicate : Function<TopUpMethod, Boolean>,
    (TopUpMethod) -> Boolean {
  companion object {
    // Styleable attribute arrays of the app's custom views
    @JvmField
    val cfvAttrs = intArrayOf(R.attr.cfv_style)

    @JvmField
    val cslAttrs = intArrayOf(R.attr.csl_empty_id)

    @JvmField
    val ecvAttrs = intArrayOf(R.attr.ecv_contentGravity)

    @JvmField
    val lpvAttrs = intArrayOf(R.attr.lpv_currentProgress, R.attr.lpv_totalProgress)

    @JvmField
    val lpbAttrs = intArrayOf(R.attr.lpb_forceUseDarkTheme, R.attr.lpb_style)

    @JvmField
    val msiAttrs = intArrayOf(R.attr.msi_chevron_icon, R.attr.msi_description, R.attr.msi_icon, R.attr.msi_title)

    @JvmField
    val nkvAttrs = intArrayOf(R.attr.nkv_have_biometric_btn, R.attr.nkv_have_separator_btn)

    @JvmField
    val rewardsActivityBarAttrs = intArrayOf(
        R.attr.rewardsActivityBar_actualStep, R.attr.rewardsActivityBar_completedColor,
        R.attr.rewardsActivityBar_remainColor, R.attr.rewardsActivityBar_stepsNumber
    )

    @JvmField
    val slAttrs = intArrayOf(R.attr.sl_label)

    @JvmField
    val spvAttrs = intArrayOf(R.attr.spv_currentProgress, R.attr.spv_totalProgress)

    @JvmField
    val tsiAttrs = intArrayOf(R.attr.tsi_icon, R.attr.tsi_title)

    @JvmField
    val wheelPickerAttrs = intArrayOf(
        R.attr.wheelPicker_atmospheric, R.attr.wheelPicker_curtain,
        R.attr.wheelPicker_curtain_color, R.attr.wheelPicker_curved, R.attr.wheelPicker_cyclic,
        R.attr.wheelPicker_data, R.attr.wheelPicker_font_path, R.attr.wheelPicker_indicator,
        R.attr.wheelPicker_indicator_color, R.attr.wheelPicker_indicator_size, R.attr.wheelPicker_item_align,
        R.attr.wheelPicker_item_space, R.attr.wheelPicker_item_text_color, R.attr.wheelPicker_item_text_size,
        R.attr.wheelPicker_maximum_width_text, R.attr.wheelPicker_maximum_width_text_position,
        R.attr.wheelPicker_same_width, R.attr.wheelPicker_selected_item_position,
        R.attr.wheelPicker_selected_item_text_color, R.attr.wheelPicker_visible_item_count
    )
  }

    /**
     * Uses === rather than ==, so only the GOOGLE_PAY instance itself gives true; invoke comes
     * here too.
     */
    override fun apply(t: TopUpMethod): Boolean {
        return t === TopUpMethod.GOOGLE_PAY
    }

    /** The same test, in the form LiveData map takes. */
    override fun invoke(t: TopUpMethod): Boolean = apply(t)
}
