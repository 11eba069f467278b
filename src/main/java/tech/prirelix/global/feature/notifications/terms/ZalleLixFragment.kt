/*
 * Shows a screen with two checkboxes backed by ZalleLixViewModel. onCreate wires dependencies from
 * a NotificationsComponent before calling super. onViewCreated passes the required notificationId
 * argument into the view model, gives both checkboxes the same movement method, and routes
 * completion and navigation events to action objects. The argument is read lazily from the
 * fragment's bundle, so a missing or null value fails on its first use in onViewCreated rather
 * than when the fragment is constructed.
 */
package tech.prirelix.global.feature.notifications.terms

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import app.analytics.screen.Screen
import module.FragmentModule
import app.lifecycle.MainApplication
import app.notifications.di.NotificationsComponent
import app.zallelix.TermsFragmentDismissAction
import app.zallelix.TermsNavigateAction
import app.zallelix.ZalleLixFragmentArgs
import app.zallelix.ZalleLixViewModel
import app.ui.base.BaseBindingFragment
import text.LinkClickMovementMethod as ClickableLinkMovementMethod
import java.util.Objects
import app.ui.binding3.SettingsBindingBase as NotificationTermsFragmentBinding
import tech.prirelix.global.R

class ZalleLixFragment :
    BaseBindingFragment<ZalleLixViewModel, NotificationTermsFragmentBinding>(
        viewModelClass = ZalleLixViewModel::class.java,
        layoutRes = R.layout.notification_terms_fragment
    ) {

    override val screen: Screen = Screen.NOTIFICATION_TNC

    /**
     * The tracker, view-model factory and navigator factory are set before super.onCreate so they
     * already exist when the base class's onCreate runs; a null tracker or dependencies object
     * throws NullPointerException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component()
        Objects.requireNonNull(appComponent)
        val fragmentModule = FragmentModule(this)
        val component = NotificationsComponent(fragmentModule, appComponent)
        val tracker = component.appComponent.eventTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        listenerRegistry = tracker
        viewModelFactory = component.viewModelFactory()
        val dependencies = component.appComponent.viewModelDependencies()
        Objects.requireNonNull(dependencies, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = dependencies
        super.onCreate(savedInstanceState)
    }

    /**
     * The bundle's class loader is set to the args class's loader before the key check. A missing
     * key or a null value throws IllegalArgumentException, and after the first successful read the
     * string is cached for the fragment's lifetime.
     */
    private val notificationId by lazy {
        val argsClass = ZalleLixFragmentArgs::class.java
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = argsClass.classLoader }.containsKey("notificationId")) {
            throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("notificationId")
            ?: throw IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // This runs on every view creation, so the view model receives the id again whenever the
        // view is recreated.
        viewModel.notificationId.setValue(notificationId)

        val secondCheckBox: CheckBox = binding.secondCheckBox
        // ClickableLinkMovementMethod is used as a value rather than constructed, so both
        // checkboxes share one instance.
        val movementMethod = ClickableLinkMovementMethod
        secondCheckBox.movementMethod = movementMethod
        binding.firstCheckBox.movementMethod = movementMethod

        observeData(
            data = viewModel.completionEvent,
            action = TermsFragmentDismissAction(
                this
            )
        )

        observeData(
            data = viewModel.navigationEvents,
            action = TermsNavigateAction(
                this
            )
        )
    }
}
