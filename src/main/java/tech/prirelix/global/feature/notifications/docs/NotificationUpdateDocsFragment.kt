/*
 * Shows a screen for updating the documents of one notification, identified by a string argument.
 * onCreate builds a notifications component from the core component and a FragmentModule wrapping
 * this fragment. It then fills listenerRegistry, viewModelFactory and navigatorFactory before
 * calling the base onCreate. onViewCreated binds the view model, routes each item of
 * viewModel.events through one EventNavigator holding this fragment, and writes the notification
 * id into viewModel.title.
 */
package tech.prirelix.global.feature.notifications.docs

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.ui.base.BaseBindingFragment
import injection.CoreComponentHolder
import module.FragmentModule
import app.ui.binding3.NotificationUpdateDocsFragmentBinding as NotificationBinding
import notification.docs.EventNavigator
import notification.docs.NotificationUpdateDocsFragmentArgs
import notification.docs.NotificationUpdateDocsViewModel
import app.notifications.di.NotificationsComponent as DaggerNotificationsComponent
import java.util.Objects
import tech.prirelix.global.R

class NotificationUpdateDocsFragment : BaseBindingFragment<NotificationUpdateDocsViewModel, NotificationBinding>(
    layoutRes = R.layout.notification_update_docs_fragment,
    viewModelClass = NotificationUpdateDocsViewModel::class.java) {

    override val screen: Screen = Screen.NOTIFICATION_UPLOAD_DOCS

    // Reads the required "notificationId" navigation argument
    private val notificationId by lazy {
        val bundle = requireArguments()
        bundle.classLoader = NotificationUpdateDocsFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("notificationId")) {
            throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("notificationId")
            ?: throw IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the feature component and injects the fragment's dependencies
        val coreComponent = CoreComponentHolder.coreComponent()
        Objects.requireNonNull(coreComponent)
        // The module is given this fragment, and the component is built from it together with the
        // core component.
        val fragmentModule = FragmentModule(this)
        val component = DaggerNotificationsComponent(fragmentModule, coreComponent)
        listenerRegistry = Objects.requireNonNull(
            component.coreComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.coreComponent.defaults(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Runs only after the injected fields are assigned, so the base class's onCreate finds
        // them set.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@NotificationUpdateDocsFragment.viewModel)
        }

        observeData(viewModel.events, EventNavigator(this))

        // Runs after the events subscription, so events caused by setting the title reach the
        // navigator; this lazy read is also where a bad argument throws.
        viewModel.title.value = notificationId
    }

}
