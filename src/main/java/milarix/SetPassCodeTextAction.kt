/*
 * Shows the given text as the fragment's toolbar title through its binding.
 */
package milarix

import tech.prirelix.global.feature.changePasscode.milaRix.MilaRixFragment

internal class SetPassCodeTextAction(private val fragment: MilaRixFragment) :
    Function1<String, Unit> {

    override fun invoke(text: String) {
        fragment.binding.toolbarContent.title.text = text
    }
}
