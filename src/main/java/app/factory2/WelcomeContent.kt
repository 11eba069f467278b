package app.factory2

import tech.prirelix.global.auth.welcome.WelcomeFragment

/**
 * Recomposes the fragment's content with the captured modifier and flags.
 */
class WelcomeContent(
    val fragment: WelcomeFragment,
    val modifier: z0.f_2,
    val changedFlags: Int,
) : ro.l_2<eo.n_2>(2), qo.p_2<o0.h_2, Int, eo.n_2> {
    override fun invoke(composer: o0.h_2, changed: Int): eo.n_2 {
        // Or-ing in 1 forces recomposition whatever the captured flags say.
        WelcomeFragment.L(fragment, modifier, composer, changedFlags or 1)
        return eo.n_2.a
    }
}
