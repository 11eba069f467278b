/*
 * Draws label-only button content: the ButtonModel label in upper case, in the telegraf_bold font
 * at sizes 14 and 24, colored from the theme's colorOnPrimary attribute. It never reads iconResId.
 */
package app.dialog.ui

import androidx.compose.ui.platform.y_2
import compose.i0_2
import java.util.Locale
import kotlin.jvm.internal.Lambda
import m0.v2_2

class ButtonLabelText(
    val model: ButtonModel
) : Lambda<Unit>(3), (i0_2, o0.h_2, Int) -> Unit {

    override fun invoke(scope: i0_2, composer: o0.h_2, flags: Int) {
        if ((flags and 81) == 16 && composer.s()) {
            composer.z()
        } else {
            val upperCase = model.label.uppercase(Locale.ROOT)
            val color = e1.y_2.b(zc.b_2.c(composer.n(y_2.b_4), com.ixrerex.dv.R.attr.colorOnPrimary, "Unable to obtain color"))
            val sp = v6.a_2.j(14)
            val sp2 = v6.a_2.j(24)
            val fromFonts = b2.e_2.a(b2.f_2.b(tech.prirelix.global.R.font.telegraf_bold, null, 0, 6))
            val textStyle = x1.q_2(color, sp, null, null, null, fromFonts, null, 0L, null, null, null, 0L, null, null, null, null, sp2, null, 196572)
            // This differs from the text call in ButtonIconLabel in a few arguments: it passes
            // null and 0 where that call passes g2.b_2(3) and 2, and its last two ints differ.
            v2_2.b(upperCase, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer, 0, 0, 32766)
        }
    }
}
