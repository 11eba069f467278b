package textspan

import android.os.Build
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.biometric.z_2
import app.geometry.getFloatValue
import app.geometry.getRawType
import app.paint.w_2
import app.paint.y_2
import app.geometry.c_2
import locale.LocaleItemList
import locale.LocaleKey
import locale.LocaleSource
import locale.PlatformLocales

/** Static helpers that apply simple span-based style properties to a [Spannable]. */
internal object SpanStyles {
    /** Applies a background color span when [color] differs from the unspecified color. */
    fun applyBackgroundColor(
        spannable: Spannable,
        color: Long,
        start: Int,
        end: Int,
    ) {
        // An unspecified color adds no span and leaves the existing color in place.
        if (color != w_2.h) {
            spannable.setSpan(
                BackgroundColorSpan(y_2.g(color)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    /** Applies a foreground color span when [color] differs from the unspecified color. */
    fun applyForegroundColor(
        spannable: Spannable,
        color: Long,
        start: Int,
        end: Int,
    ) {
        if (color != w_2.h) {
            spannable.setSpan(
                ForegroundColorSpan(y_2.g(color)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    /** Applies either an absolute size span or a relative size span, depending on the unit type of [fontSize]. */
    fun applyFontSize(
        spannable: Spannable,
        fontSize: Long,
        density: c_2,
        start: Int,
        end: Int,
    ) {
        // Any unit type other than these two adds no span.
        when (fontSize.getRawType()) {
            4294967296L -> {
                // Absolute unit: density converts it to pixels; false makes the span's size
                // pixels, not dip.
                val px = z_2.k(density.a0(fontSize))
                spannable.setSpan(AbsoluteSizeSpan(px, false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            8589934592L -> {
                // Relative unit: the raw float is a scale factor, so 1.5 renders at 150% of the
                // surrounding size.
                spannable.setSpan(RelativeSizeSpan(getFloatValue(fontSize)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /** Applies the most compatible [LocaleSpan] for the platform and provided locale(s). */
    fun applyLocale(
        spannable: Spannable,
        localeItems: LocaleItemList?,
        start: Int,
        end: Int,
    ) {
        // Null localeItems adds no span.
        localeItems?.let {
            val span =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    LocaleSpans.toLocaleSpan(it)
                } else {
                    // Before API 24 a span holds one locale: the first item, or the platform's
                    // current first locale when the list is empty.
                    val key =
                        if (it.isEmpty()) {
                            LocaleKey(PlatformLocales.delegate.current()[0] as LocaleSource)
                        } else {
                            it[0]
                        }
                    LocaleSpan(SpanLocales.extractLocale(key))
                }
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
