/*
 * Builds the two-line styled label of the radioYes option on the TIN option screen from a
 * description string. The first line is the fixed "no TIN required" string with Body2 appearance
 * and the colorOnSurface1 theme color. The second line is the passed description with Caption1_1
 * appearance, the telegraf_regular font and the colorOnSurface2 color.
 */
package renbetor

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.core.content.res.ResourcesCompat
import span.CustomTypefaceSpan
import span.SpanUtils
import app.databinding2.TinInputBinding
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.finance.tax.country.tin.option.RenbeTorOptionFragment
import app.ui.util.ThemeUtils

class NoTinSpannableLambda(
    private val fragment: RenbeTorOptionFragment,
    private val binding: TinInputBinding
) : (String) -> Unit {
    override fun invoke(descriptionText: String) {
        val context: Context
        val titlePadding: SpannableString
        val helpPadding: SpannableString
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // callback must only run while it is.
        context = fragment.requireActivity()

        titlePadding =
            SpannableString(fragment.getString(R.string.onboarding_label_noTinRequired))
        SpanUtils.applyTextAppearance(
            titlePadding,
            context,
            R.style.TextAppearanceD_Body2
        )
        SpanUtils.applyForegroundColor(
            titlePadding,
            ThemeUtils.getThemeColor(
                context,
                R.attr.colorOnSurface1
            )
        )
        helpPadding = SpannableString(descriptionText)
        SpanUtils.applyTextAppearance(
            helpPadding,
            context,
            R.style.TextAppearanceD_Caption1_1
        )
        // The typeface span covers the whole description, from 0 to its length;
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the span.
        helpPadding.setSpan(
            CustomTypefaceSpan(
                ResourcesCompat.getFont(
                    context,
                    R.font.telegraf_regular
                )
            ),
            0,
            helpPadding.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        SpanUtils.applyForegroundColor(
            helpPadding,
            ThemeUtils.getThemeColor(
                context,
                R.attr.colorOnSurface2
            )
        )
        // The title goes first, then a newline, then the description, so each keeps its own spans
        // in the joined text.
        binding.radioYes.text = SpannableStringBuilder().append(titlePadding)
            .append("\n")
            .append(helpPadding)
    }
}
