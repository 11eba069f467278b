package app.taltelio

import tech.prirelix.global.feature.topUp.method.delete.TalteLioFragment

/**
 * Dismisses the fragment.
 */
internal class DismissFragmentLambda(
        private val fragment: TalteLioFragment
) : (Unit) -> Unit by { fragment.dismiss() }
