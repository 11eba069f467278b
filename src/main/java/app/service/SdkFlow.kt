package app.service

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.logging.Logger2
import com.ixrevan.sns.core.common.SNSSession
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import tech.prirelix.global.R
import verification.VerificationFragment

/**
 * The start of the identity check in its host activity (SNSAppActivity): sets up the SDK's services
 * for the session, loads the flow's configuration (which names the applicant) and the server's
 * texts, then shows the first screen, the verification flow, in sns_container.
 */
object SdkFlow {

    @JvmStatic
    fun start(activity: FragmentActivity, session: SNSSession) {
        val services = ServiceContainer(WeakReference(activity), session)
        ServiceContainer.current = services
        activity.lifecycleScope.launch {
            try {
                val config = services.localSource.getConfig(session.flowName)
                // The screens read the applicant id from the preferences.
                services.preferences.applicantId = config.applicantId.orEmpty()
                services.strings = services.localSource.getStringResources(session.locale.language)
                    .filterValues { it is String }.mapValues { it.value as String }
            } catch (e: Exception) {
                // The verification screen loads the applicant again and shows the error itself.
                Logger2.e(e, "SdkFlow: the SDK could not be prepared")
            }
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.sns_container, VerificationFragment(), "VerificationFragment")
                .commit()
        }
    }
}
