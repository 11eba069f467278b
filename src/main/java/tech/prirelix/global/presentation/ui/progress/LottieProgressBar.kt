/*
 * Chooses one of four bundled loader animations once, at construction, from two XML attributes and
 * the current theme. The view itself never changes the animation afterwards.
 */
package tech.prirelix.global.presentation.ui.progress

import android.content.Context
import android.util.AttributeSet
import app.ui.util.ThemeUtils
import androidx.appcompat.view.ContextThemeWrapper
import com.airbnb.lottie.LottieAnimationView
import tech.prirelix.global.R

/**
 * The wrapper applies LottieProgressBarStyle, and this.context below refers to that wrapper, so
 * its theme is the one that is read.
 */
class LottieProgressBar(context: Context, attrs: AttributeSet?) : LottieAnimationView(
    ContextThemeWrapper(context, R.style.LottieProgressBarStyle),
    attrs) {

    init {
        val ta = this.context.obtainStyledAttributes(attrs, R.styleable.LottieProgressBar)

        // Only the value 1, which is also the default, selects the big animation; any other value
        // gives the small one.
        val size = ta.getInt(R.styleable.LottieProgressBar_lpb_style, 1)
        val color = ta.getBoolean(R.styleable.LottieProgressBar_lpb_forceUseDarkTheme, false)
        ta.recycle()

        val isBig = size == 1
        // A forced dark flag wins outright; otherwise the theme check decides.
        val isDark = color || ThemeUtils.isDarkTheme(this.context.theme)

        when {
            isDark && isBig -> setAnimation(R.raw.anim_loader_big_dark_theme)
            isDark && !isBig -> setAnimation(R.raw.anim_loader_small_dark_theme)
            !isDark && isBig -> setAnimation(R.raw.anim_loader_big_light_theme)
            else -> setAnimation(R.raw.anim_loader_small_light_theme)
        }
    }
}
