/*
 * Gives each created holder a new FeeDetailsItemBinder, so later binding runs through it.
 */
package app.payment.fees

import adapter.delegate.BindingViewHolder
import app.binding6.TitleSubtitleBinding

internal object FeeDetailsItemSetup :
    Function1<BindingViewHolder<FeeDetailsModel, TitleSubtitleBinding>, Unit> {

    override fun invoke(it: BindingViewHolder<FeeDetailsModel, TitleSubtitleBinding>) {
        it.bind(FeeDetailsItemBinder(it))
    }
}
