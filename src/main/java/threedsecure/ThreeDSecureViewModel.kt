/*
 * Holds the observable state of the 3-D Secure screen in three MutableLiveData fields (a nullable
 * verification result, nullable Weldaza verification settings, a web view content state) and a
 * SingleLiveEvent of ThreeDSVerification. It has no methods of its own.
 */
package threedsecure

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.weldaza.verification.WeldazaThreeDSecureVerification
import app.livedata.SingleLiveEvent
import state.ContentState
import tech.prirelix.global.domain.entity.money.ThreeDSVerification

class ThreeDSecureViewModel : BaseViewModel() {

    val verificationResult = MutableLiveData<ThreeDSVerification?>()

    val threeDSecureResult = MutableLiveData<WeldazaThreeDSecureVerification?>()

    val webViewState: MutableLiveData<ContentState> = MutableLiveData()

    val verificationEvent = SingleLiveEvent<ThreeDSVerification>()
}
