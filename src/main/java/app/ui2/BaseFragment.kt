package app.ui2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.service.ServiceContainer
import common.getLocalizedString
import host.ActivityCallback

/**
 * Base of the identity-check screens: inflates the screen's layout and gives the screen the SDK's
 * services and its texts (the SDK server's text when it sent one, else the bundled one).
 */
abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    abstract val viewModel: VM

    @get:LayoutRes
    abstract val layoutId: Int

    open fun provideViewModel(): VM = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapped links open in the browser.
        viewModel.openUrlEvent.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { startActivity(Intent(Intent.ACTION_VIEW, it)) }
        }
    }

    /** The services of the running SDK; the host activity sets them up before any screen shows. */
    fun serviceContainer(): ServiceContainer =
        checkNotNull(ServiceContainer.current) { "The identity-check SDK has not been started" }

    fun services(): ServiceContainer = serviceContainer()

    fun getLocalizedText(@StringRes resId: Int): CharSequence = requireContext().getLocalizedString(resId)

    fun getLocalizedString(@StringRes resId: Int): String = requireContext().getLocalizedString(resId)

    /** The other names the screens use for the same texts. */
    fun text(@StringRes resId: Int): CharSequence = getLocalizedText(resId)

    fun textRes(@StringRes resId: Int): CharSequence = getLocalizedText(resId)

    fun localizedText(@StringRes resId: Int): CharSequence = getLocalizedText(resId)

    fun resolveText(@StringRes resId: Int): CharSequence = getLocalizedText(resId)

    fun stringRes(@StringRes resId: Int): String = getLocalizedString(resId)

    fun resolveString(@StringRes resId: Int): String = getLocalizedString(resId)

    /** Ends the SDK's flow through the host activity; nothing happens under another host. */
    open fun closeHost() {
        (activity as? ActivityCallback)?.close()
    }
}
