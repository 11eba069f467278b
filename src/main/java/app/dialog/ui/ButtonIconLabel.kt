/*
 * Draws a button's content from a ButtonModel: an optional icon, then the label in upper case with
 * the telegraf_bold font, sizes 14 and 24, and the theme's colorOnBackground color.
 */
package app.dialog.ui

import androidx.compose.ui.platform.e1_2
import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.y_2
import ui.x0_2
import compose.a0_2
import compose.i0_2
import java.util.Locale
import kotlin.jvm.internal.Lambda
import m0.v2_2

class ButtonIconLabel(
    val model: ButtonModel
) : Lambda<Unit>(3), (i0_2, o0.h_2, Int) -> Unit {

    override fun invoke(scope: i0_2, composer: o0.h_2, flags: Int) {
        // Flags 16 and 18 both mask to 16 with 81, so either one together with a true composer.s()
        // makes the call skip drawing.
        if ((flags and 81) == 16 && composer.s()) {
            composer.z()
            return
        }
        val iconResId = model.iconResId
        // This e call and the J call below bracket the icon branch whether or not iconResId is
        // null.
        composer.e(-1791772066)
        if (iconResId != null) {
            val painter = u1.b_2.a(iconResId, composer, 0)
            val inspectorInfo: (f1_2) -> Unit = e1_2.a_5
            // Icon with end padding before the label
            x0_2.a(painter, null, a0_2(0f, 0f, 8f, 0f, true, inspectorInfo, null), null, null, 0.0f, null, composer, 440, 120)
        }
        composer.J()
        // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
        val upperCase = model.label.uppercase(Locale.ROOT)
        val color = e1.y_2.b(zc.b_2.c(composer.n(y_2.b_4), com.ixrerex.dv.R.attr.colorOnBackground, "Unable to obtain color"))
        val sp = v6.a_2.j(14)
        val sp2 = v6.a_2.j(24)
        val fromFonts = b2.e_2.a(b2.f_2.b(tech.prirelix.global.R.font.telegraf_bold, null, 0, 6))
        val textStyle = x1.q_2(color, sp, null, null, null, fromFonts, null, 0L, null, null, null, 0L, null, null, null, null, sp2, null, 196572)
        v2_2.b(upperCase, null, 0L, 0L, null, null, null, 0L, null, g2.b_2(3), 0L, 0, false, 2, null, textStyle, composer, 0, 3072, 24062)
    }
}
