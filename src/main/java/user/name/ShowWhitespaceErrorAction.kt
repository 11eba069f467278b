/*
 * A function object that, when invoked, shows the fragment's whitespace-name error string through
 * its navigator.
 */
package user.name

import tech.prirelix.global.R
import tech.prirelix.global.feature.user.name.NameFragment

class ShowWhitespaceErrorAction(private val fragment: NameFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigator.showError(fragment.getString(R.string.onboarding_error_nameWhitespace))
    }
}
