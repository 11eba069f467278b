package feature.topup.cvv

import tech.prirelix.global.domain.entity.money.ThreeDSVerification

class VerifyTopUpStatusReference(private val receiver: CvvViewModel) : (ThreeDSVerification) -> Unit {
    override fun invoke(verification: ThreeDSVerification) {
        // Confirms the top-up with the 3-D Secure values the verification screen sent back;
        // errors go to the view model's handleError.
        receiver.verifyTopUpStatus(verification)
    }
}
