/*
 * Recreates the fragment's activity when invoked. requireActivity throws if the fragment is not
 * attached.
 */
package applanguage

import tech.prirelix.global.feature.settings.language.app.AppLanguageFragment

internal class RecreateActivityLambda(private val fragment: AppLanguageFragment) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment
            .requireActivity()
            .recreate()
    }
}
