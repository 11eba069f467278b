/*
 * Builds a slide-to-confirm control from a seek bar whose thumb is a Lottie animation chosen by
 * the theme. Progress, read as 0 to 100, fades the label and picks the animation frame. Letting go
 * above 95 animates to the maximum, notifies the listener and snaps back after 500 ms; any other
 * release snaps straight back. Style and enabled-state changes recolor the animation through
 * color-filter callbacks on named layers.
 */
package tech.prirelix.global.presentation.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.prirelix.global.R
import app.ui.util.isDarkTheme
import app.ui.util.themeColor
import views.setTextColorRes
import widgets.ArrowTintCallback
import widgets.CheckmarkTintCallback
import widgets.CompositionLoadedListener
import widgets.SolidColorCallback
import app.ui.widget.TranslatedDrawable

class SliderView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), SeekBar.OnSeekBarChangeListener {

    companion object {
        const val RESET_PROGRESS = 0
    }

    interface SlideCompletionListener {
        fun onSlideCompleted()
    }

    /**
     * Main-thread scope that runs the delayed reset after a completed slide.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private val seekBar: AppCompatSeekBar
    private val labelView: TextView

    /**
     * The same drawable gets the color callbacks and later becomes the seek bar thumb.
     */
    private val lottieDrawable = TranslatedDrawable()

    private var completionListener: SlideCompletionListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_slider, this)

        // Load UI attributes
        val array = context.obtainStyledAttributes(attrs, R.styleable.SliderView)
        val label = array.getString(R.styleable.SliderView_android_label) ?: ""
        array.recycle()

        seekBar = findViewById(R.id.seekbar)
        labelView = findViewById(R.id.labelTv)
        labelView.text = label
        seekBar.setOnSeekBarChangeListener(this)

        // Load lottie anim based on color theme
        val animId = if (context.theme.isDarkTheme()) {
            R.raw.anim_slider_dark
        } else {
            R.raw.anim_slider_light
        }

        // The composition loads asynchronously, so the thumb stays as set in the layout until it
        // arrives.
        LottieCompositionFactory.fromRawRes(context, animId).addListener(CompositionLoadedListener(this))

        setCustomBackground(R.drawable.bg_rounded_8_selector)
        setTextColor(R.attr.colorBackground)
    }

    private fun setCustomBackground(bgResId: Int) {
        setBackgroundResource(bgResId)
    }

    private fun setTextColor(colorResId: Int) {
        labelView.setTextColorRes(colorResId)
    }

    /**
     * Steps progress from its current value to the target over 300 ms; each step calls
     * onProgressChanged, so the label alpha and the animation frame follow.
     */
    fun animateProgressTo(progress: Int) {
        val animator = ValueAnimator.ofInt(seekBar.progress, progress).apply {
            duration = 300
            addUpdateListener { seekBar.progress = it.animatedValue as Int }
            interpolator = AccelerateInterpolator()
        }
        animator.start()
    }

    fun applyPrimaryStyle() {
        val primary = context.themeColor(R.attr.colorPrimary)
        val onPrimary = context.themeColor(R.attr.colorOnPrimary)

        setCustomBackground(R.drawable.bg_rounded_8_selector_p)
        setTextColor(R.attr.colorOnPrimary)

        // Tints the arrow and checkmark with the primary color and fills the "background 2" layer
        // with the on-primary color.
        setTintColor(primary)
        lottieDrawable.addValueCallback(KeyPath("background 2", "**"), LottieProperty.COLOR_FILTER,
            SolidColorCallback(onPrimary)
        )
    }

    fun setTintColor(color: Int) {
        // The "**" key path applies each filter to the named layer and all of its children.
        lottieDrawable.addValueCallback(KeyPath("arrow", "**"), LottieProperty.COLOR_FILTER,
            ArrowTintCallback(color)
        )
        lottieDrawable.addValueCallback(KeyPath("checkmark", "**"), LottieProperty.COLOR_FILTER,
            CheckmarkTintCallback(color)
        )
    }

    /** OnSeekBarChangeListener */

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (isEnabled) {
            // Fades the label out as the thumb moves: progress 40 gives alpha 0.6, and 100 or more
            // gives 0.
            labelView.alpha = (1.0f - progress / 100f).coerceAtLeast(0f)
        } else labelView.alpha = 0.5f

        lottieDrawable.progress = progress / 100f
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.let {
            // 96 or more completes the slide; 95 snaps back.
            if (it.progress > 95) {
                animateProgressTo(it.max)

                // The listener is called as soon as the forward animation starts; the reset waits
                // 500 ms, so the 300 ms animation finishes first.
                completionListener?.onSlideCompleted()
                scope.launch {
                    delay(500)
                    this@SliderView.animateProgressTo(
                        RESET_PROGRESS
                    )
                }
            } else {
                animateProgressTo(RESET_PROGRESS)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        labelView.alpha = if (enabled) 1.0f else 0.5f
        seekBar.isEnabled = enabled

        val initialColor = context.themeColor(R.attr.colorBackground)

        if (enabled) {
            // An enabled slider gets a fully transparent tint, so the animation shows its own
            // colors.
            setTintColor(ColorUtils.setAlphaComponent(initialColor, 0))
        } else {
            // A disabled slider gets the background color at alpha 128 of 255, which dims the
            // arrow and checkmark.
            setTintColor(ColorUtils.setAlphaComponent(initialColor, 128))
        }
    }

    fun setLabel(label: String?) {
        labelView.text = label
    }

    fun setListener(listener: SlideCompletionListener?) {
        completionListener = listener
    }

    /** The loaded animation becomes the seek bar's thumb; the progress drives its frame. */
    fun onCompositionLoaded(composition: com.airbnb.lottie.LottieComposition) {
        lottieDrawable.setComposition(composition)
        seekBar.thumb = lottieDrawable
    }
}
