package screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.service.ServiceContainer
import com.ixrevan.sns.core.common.SNSSession
import common.getLocalizedString

/**
 * Base of the identity-check SDK's screens that hand their view model out through getViewModel():
 * inflates the screen's layout and gives it the SDK's services, session and texts.
 */
abstract class BaseScreenFragment<VM : ViewModel> : Fragment() {

    @get:LayoutRes
    abstract val layoutRes: Int

    abstract fun getViewModel(): VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    /** The services of the running SDK; the host sets them up before any screen shows. */
    fun getServiceLocator(): ServiceContainer =
        checkNotNull(ServiceContainer.current) { "The identity-check SDK has not been started" }

    fun getSession(): SNSSession = getServiceLocator().session

    fun getLocalizedText(@StringRes resId: Int): CharSequence = requireContext().getLocalizedString(resId)

    fun getLocalizedString(@StringRes resId: Int): String = requireContext().getLocalizedString(resId)
}
