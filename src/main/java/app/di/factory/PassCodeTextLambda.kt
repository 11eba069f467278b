/*
 * Sets the fragment's toolbar title text. fragment.binding must be a ToolbarBinding, or the cast
 * throws.
 */
package app.di.factory

import app.binding3.ToolbarBinding
import tech.prirelix.global.auth.registration.passcode.confirm.ConfirmPassCodeFragment

class PassCodeTextLambda(private val fragment: ConfirmPassCodeFragment) : (String?) -> Unit {
    override fun invoke(t: String?) {
        (fragment.binding as ToolbarBinding).appBar.titleTv.setText(t)
    }
}
