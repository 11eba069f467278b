/*
 * Passes a card verification to the fragment helper's 3-D Secure dialog, with a callback that
 * sends either outcome back to the view model.
 */
package feature.topup.cvv

import judo.payment.CardVerification
import tech.prirelix.global.feature.topUp.cvv.CvvFragment

class Launch3DSLambda(private val fragment: CvvFragment) : (CardVerification) -> Unit {
    override fun invoke(verification: CardVerification) {
        fragment.helper.showThreeDsDialog(fragment,
            verification,
            ThreeDsCompletionCallback(fragment, verification))
    }
}
