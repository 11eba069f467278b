/*
 * Draws one carousel page. It picks a drawable and string pair for the page index, then emits a
 * column padded 16 left and right. The column holds the image, given weight 1 inside it, with the
 * caption text beneath. Before drawing, the changed bits are widened with page-index information,
 * and the body is skipped when those bits show nothing relevant and composer.s() allows it. The J
 * and K calls at the end unwind the groups and node opened while building the column, so any new
 * group needs a matching close there.
 */
package app.factory2

import androidx.compose.ui.platform.e1_2
import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.r0_2
import androidx.compose.ui.platform.z1_2

import ui.x0_2

import compose.a0_2
import compose.n0_2
import compose.w_2
import compose.z_2

import m0.a3_2
import m0.v2_2

import app.state2.j2_2
import app.state2.s1_2

import tech.prirelix.global.R
import tech.prirelix.global.auth.welcome.WelcomeFragment

/**
 * One page of the welcome carousel: the page's image above its caption,
 * laid out in a padded column.
 */
class WelcomeCarouselContent(
    val fragment: WelcomeFragment,
    flags: Int,
) : ro.l_2<eo.n_2>(4), qo.r_2<y7.i_2, Int, o0.h_2, Int, eo.n_2> {
    override fun u(pagerScope: y7.i_2, pageIndex: Int, composer: o0.h_2, changed: Int): eo.n_2 {
        // When bits 0x70 of changed are clear, they are filled from composer.i(pageIndex): 32 if
        // it returns true, 16 otherwise. For example, changed=0 with true gives dirty=32.
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.i(pageIndex)) 32 else 16) else changed
        // Skipping needs dirty masked with 0x2d1 to equal 0x90. For example, dirty=0x90 passes,
        // while dirty=32 masks to 0x00, whose xor with 0x90 is nonzero, so that page is drawn.
        if (((dirty and 0x2d1) xor 0x90) == 0 && composer.s()) {
            composer.z()
        } else {
            // Image and caption for each page; anything past the last page gets the empty image.
            composer.e(-1329178918)
            // Out-of-range pages carry label -1, and that value still reaches both string lookups
            // below.
            val slide: eo.g_2<Int, Int> = when (pageIndex) {
                0 -> eo.g_2(R.drawable.auth_carousel_01, R.string.auth_pager_label_01)
                1 -> eo.g_2(R.drawable.auth_carousel_02, R.string.auth_pager_label_02)
                2 -> eo.g_2(R.drawable.auth_carousel_03, R.string.auth_pager_label_03)
                3 -> eo.g_2(R.drawable.auth_carousel_04, R.string.auth_pager_label_04)
                4 -> eo.g_2(R.drawable.auth_carousel_05, R.string.auth_pager_label_05)
                5 -> eo.g_2(R.drawable.auth_carousel_06, R.string.auth_pager_label_06)
                6 -> eo.g_2(R.drawable.auth_carousel_07, R.string.auth_pager_label_07)
                7 -> eo.g_2(R.drawable.auth_carousel_08, R.string.auth_pager_label_08)
                else -> eo.g_2(R.drawable.bg_empty_image, -1)
            }
            composer.J()
            val imageRes: Int = slide.a
            val labelRes: Int = slide.b
            val horizontalPadding = 16f
            val verticalPadding = 0f
            val noInspectorInfo: qo.l_2<f1_2, eo.n_2> = e1_2.a_5
            // 16 on the left and right, 0 on the top and bottom.
            val paddingModifier = a0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding, true, noInspectorInfo, null)
            composer.e(-1113030915)
            val measurePolicy: q1.p_2 = e0.q_2.a(e0.d_2.d, z0.a_2.a_3.g, composer, 0)
            composer.e(1376089394)
            val density: j2.c_2 = composer.n(r0_2.e_4)
            val layoutDirection: j2.j_2 = composer.n(r0_2.j_4)
            val viewConfiguration: z1_2 = composer.n(r0_2.n_3)
            val nodeFactory: qo.a_2<s1.a_2> = s1.a_2.a_3.b_4
            val materializer: qo.q_2<s1_2<s1.a_2>, o0.h_2, Int, eo.n_2> = q1.m_2.b(paddingModifier)
            // The node is only emitted when the composer's applier is an o0.d_2. Otherwise
            // o0.g_2.a() runs and a NullPointerException is thrown.
            if (composer.v() !is o0.d_2) {
                o0.g_2.a()
                throw NullPointerException()
            }
            composer.r()
            // When composer.m() is true, the node comes from nodeFactory through M. Otherwise E is
            // called instead.
            if (composer.m()) {
                composer.M(nodeFactory)
            } else {
                composer.E()
            }
            composer.t()
            // Measure policy, density and layout direction are written onto the node first. The
            // view configuration follows through the skippable updater, before the padding
            // modifier is materialized.
            j2_2.a(composer, measurePolicy, s1.a_2.a_3.e_4)
            j2_2.a(composer, density, s1.a_2.a_3.d_4)
            j2_2.a(composer, layoutDirection, s1.a_2.a_3.f)
            val skippableUpdater = b0.d_2.b(composer, viewConfiguration, s1.a_2.a_3.g, composer)
            (materializer as v0.b_2).invoke(skippableUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(276693625)
            val painter: h1.c_2 = u1.b_2.a(imageRes, composer, 0)
            // The content description and the caption both come from the same label string,
            // formatted with the argument "1%".
            val imageDescription: String = u1.c_2.b(labelRes, arrayOf<Any>("1%"), composer)
            val weightModifier = e0.i_2(1.0f, false, noInspectorInfo)
            val centerHorizontally: z0.a_2.b_2 = z0.a_2.a_3.h
            val imageModifier: z0.f_2 = weightModifier.m(e0.u_2(centerHorizontally, noInspectorInfo))
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // Flag 8 and mask 120 are passed unchanged to the image call.
            x0_2.a(painter, imageDescription, imageModifier.setValue(w_2(1.0f, true, noInspectorInfo)), null, null, 0.0f, null, composer, 8, 120)
            val caption: String = u1.c_2.b(labelRes, arrayOf<Any>("1%"), composer)
            val textColor: Long = composer.n(m0.h_2.a_5).value
            val textStyle: x1.q_2 = composer.n(a3_2.a_5).d
            // The caption is centred horizontally in the column and padded 32 left and right, 24
            // on top and 0 on the bottom.
            val captionModifier: z0.f_2 = n0_2.a.setValue(e0.u_2(centerHorizontally, noInspectorInfo))
            val captionHorizontalPadding = 32f
            v2_2.b(
                caption, z_2.e(captionModifier, captionHorizontalPadding, 24f, captionHorizontalPadding, 0.0f, 8), textColor, 0L, null, null, null, 0L, null,
                g2.b_2(3), 0L, 0, false, 0, null, textStyle, composer, 0, 0, 32248
            )
            // These closes run in reverse order of the opens, so a missing or extra one misaligns
            // the composer's groups.
            composer.J()
            composer.J()
            composer.K()
            composer.J()
            composer.J()
        }
        return eo.n_2.a
    }
}
