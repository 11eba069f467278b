package app.service

import androidx.fragment.app.FragmentActivity
import app.ui.observers.OnLoadContinuation
import com.ixrevan.sns.core.common.SNSSession
import com.ixrevan.sns.presentation.screen.SNSAppActivity
import java.lang.ref.WeakReference

/**
 * The start of the identity check in its host activity (SNSAppActivity): sets up the SDK's services
 * for the session, then the host's view model prepares the SDK (OnLoadContinuation: the flow's
 * configuration, which names the applicant, and the server's texts) and shows the first screen in
 * sns_container.
 */
object SdkFlow {

    @JvmStatic
    fun start(activity: FragmentActivity, session: SNSSession) {
        val services = ServiceContainer(WeakReference(activity), session)
        ServiceContainer.current = services
        val viewModel = (activity as SNSAppActivity).getViewModel()
        viewModel.launchInViewModelScope { OnLoadContinuation(viewModel).invokeSuspend() }
    }
}
