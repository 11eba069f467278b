/*
 * Lays out the dialog as a centered column: icon, title, description and primary button, then the
 * secondary button only when the DialogModel has one. It creates or reuses the column node and
 * sets the column, density, layout direction and view configuration on it. It then calls the
 * fragment's drawing methods with flags derived from changed.
 */
package app.dialog.ui

import androidx.compose.ui.platform.r0_2
import androidx.compose.ui.platform.z1_2
import compose.n0_2
import compose.z_2
import kotlin.jvm.internal.Lambda
import app.state2.j2_2
import app.state2.s1_2
import tech.prirelix.global.presentation.dialog.generic.DialogModel

class DialogBody(
    val fragment: ResultDialogFragment,
    val dialogModel: DialogModel,
    val changed: Int
) : Lambda<Unit>(2), (o0.h_2, Int) -> Unit {

    override fun invoke(composer: o0.h_2, flags: Int) {
        // The mask here is 11. Flags 2 gives 2 and flags 3 gives 3, so only flags 2 can skip.
        if ((flags and 11) == 2 && composer.s()) {
            composer.z()
            return
        }
        val modifier = z0.f_2.a_2.a
        val d = z_2.d(n0_2.k(modifier, null, false, 3), 16f, 34f)
        val centerHorizontally = z0.a_2.a_3.h
        composer.e(-1113030915)
        val column = e0.q_2.a(e0.d_2.d, centerHorizontally, composer, 48)
        composer.e(1376089394)
        val density: j2.c_2 = composer.n(r0_2.e_4)
        val layoutDirection: j2.j_2 = composer.n(r0_2.j_4)
        val viewConfiguration: z1_2 = composer.n(r0_2.n_3)
        val nodeFactory: () -> s1.a_2 = s1.a_2.a_3.b_4
        val materializerOf: (s1_2<s1.a_2>, o0.h_2, Int) -> Unit = q1.m_2.b(d)
        // Column layout node: check the applier, create or reuse the node and set its properties
        if (composer.v() !is o0.d_2<*>) {
            o0.g_2.a()
            throw NullPointerException()
        }
        composer.r()
        // composer.m() chooses between making a new node from nodeFactory and calling E() for the
        // existing one.
        if (composer.m()) {
            composer.M(nodeFactory)
        } else {
            composer.E()
        }
        composer.t()
        j2_2.a(composer, column, s1.a_2.a_3.e_4)
        j2_2.a(composer, density, s1.a_2.a_3.d_4)
        j2_2.a(composer, layoutDirection, s1.a_2.a_3.f)
        val updater: s1_2<s1.a_2> = b0.d_2.b(composer, viewConfiguration, s1.a_2.a_3.g, composer)
        (materializerOf as v0.b_2).invoke(updater, composer, 0)
        composer.e(2058660585)
        composer.e(276693625)
        fragment.DialogIcon(dialogModel.imageResId, composer, changed and 112)
        // This moves the changed bits into the 896 slot and adds 48. Changed 16 gives 128 or 48 =
        // 176, and changed 112 gives 896 or 48 = 944.
        val childChanged = ((changed shl 3) and 896) or 48
        fragment.DialogTitle(dialogModel.title, z_2.e(modifier, 0.0f, 24f, 0.0f, 0.0f, 13), composer, childChanged)
        fragment.DialogDescription(dialogModel.description, z_2.e(modifier, 0.0f, 12f, 0.0f, 0.0f, 13), composer, childChanged)
        val buttonPrimary = dialogModel.buttonPrimary
        fragment.DialogFrame(buttonPrimary, n0_2.f(n0_2.g(z_2.e(modifier, 0.0f, 52f, 0.0f, 0.0f, 13), 48f), 0.0f, 1), composer, childChanged)
        val buttonSecondary = dialogModel.buttonSecondary
        // Without a secondary button, the column ends after the primary one.
        if (buttonSecondary != null) {
            fragment.DialogSurface(buttonSecondary, z_2.e(n0_2.k(n0_2.f(modifier, 0.0f, 1), null, false, 3), 0.0f, 6f, 0.0f, 0.0f, 13), composer, childChanged)
        }
        // The four J calls, with K among them, mirror the four e calls opened above. Adding or
        // removing a call on one side alone breaks the pairing.
        composer.J()
        composer.J()
        composer.K()
        composer.J()
        composer.J()
    }
}
