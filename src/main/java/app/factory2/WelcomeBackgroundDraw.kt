package app.factory2

import app.layout.a0_2

/**
 * Constraint block: links the scope's two vertical anchors to those of
 * its reference, and its horizontal anchors with a bias of 0.93.
 */
object WelcomeBackgroundDraw : ro.l_2<eo.n_2>(1), qo.l_2<l2.f_2, eo.n_2> {
    override fun invoke(scope: l2.f_2): eo.n_2 {
        a0_2.a_2.a(scope.d, scope.c.b, 0.0f, 0.0f, 6, null)
        a0_2.a_2.a(scope.f, scope.c.d, 0.0f, 0.0f, 6, null)
        val reference: l2.g_2 = scope.c
        // At a bias of 0.93 the element sits near the end of the reference's horizontal span
        // instead of centred.
        l2.f_2.a(scope, reference.c, reference.e, 0.0f, 0.0f, 0.0f, 0.0f, 0.93f, 60)
        return eo.n_2.a
    }
}
