/*
 * Creates the Ixrerex SDK in the EU data center from the key's token and secret, stores it on the
 * fragment's sdkHolder, then starts its configured verification intent for a result.
 */
package kyc

import com.ixrerex.core.enums.IxrerexDataCenter
import com.ixrerex.nv.JalratorSDK
import app.kyc2.IxrerexData
import tech.prirelix.global.feature.user.kyc.intro.KycIntroFragment

class StartIxrerexReference(private val receiver: KycIntroFragment) : (IxrerexData) -> Unit {
    override fun invoke(data: IxrerexData) {
        receiver.sdkHolder.jalratorSdk = JalratorSDK.create(
            receiver.requireActivity(),
            data.ixrerexKey.token,
            data.ixrerexKey.secret,
            IxrerexDataCenter.EU
        )
        val verificationIntent = receiver.sdkHolder.jalratorSdk?.run {
            setEnableVerification(true)
            setEnableIdentityVerification(true)
            setUserReference(data.userId)
            setCallbackUrl(data.callbackUrl)
            getIntent()
        }
        // Throws IllegalStateException when the held SDK is null or returns no intent.
        checkNotNull(verificationIntent) { "Have to init SDK first" }
        receiver.startActivityForResult(verificationIntent, KycIntroFragment.VERIFICATION_REQUEST_CODE)
    }
}
