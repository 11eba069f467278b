/*
 * Hosts a list of notifications. onCreate builds a NotificationsComponent from the application
 * component, fills the base fragment's tracker, view-model factory and navigator fields, and
 * creates the adapter before calling super. onViewCreated binds the view model, attaches the
 * adapter with click and long-click handlers, and routes the notifications and events streams to
 * observer objects through observeData. applyInsets splits the system-bar insets between the root
 * view and the list.
 */
package tech.prirelix.global.feature.notifications.list

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import module.FragmentModule
import app.lifecycle.MainApplication
import app.notifications.di.NotificationsComponent
import app.notifications.nav.ListObserver
import app.notifications.nav.NotificationActionHandler
import app.notifications.nav.RemoveNotificationHandler
import app.notifications.nav.NotificationTypeHandler
import app.notifications.nav.NotificationsViewModel
import app.ui.base.BaseBindingFragment
import format.DateFormatter
import viewmodel2.ClickListener
import app.ui.util.applyWindowInsets
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight
import app.ui.util.systemBarsTop
import app.ui.util.applyBottomInset as setBottomPadding
import java.util.Objects
import androidx.core.view.WindowInsetsCompat
import app.ui.binding3.ListScreenBindingBase as NotificationListFragmentBinding
import notifications.list.NotificationAdapter
import tech.prirelix.global.R

class NotificationsListFragment :
    BaseBindingFragment<NotificationsViewModel, NotificationListFragmentBinding>(
        viewModelClass = NotificationsViewModel::class.java,
        layoutRes = R.layout.notification_list_fragment
    ) {

    override val screen: Screen = Screen.HOME_NOTIFICATIONS

    lateinit var adapter: NotificationAdapter

    /**
     * The tracker, view-model factory and navigator factory are assigned before super.onCreate, so
     * they are already set when the base class's onCreate runs; a null tracker or dependencies
     * object stops creation with a NullPointerException.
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
        // The adapter is created once per fragment instance, so it outlives each view, and
        // onViewCreated attaches it to the new list every time.
        adapter = NotificationAdapter(DateFormatter())
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        // Binding observation follows the view's lifecycle rather than the fragment's, so the
        // binding stops updating once this view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.toolbar.setNavigationOnClickListener(ClickListener(this, 12))

        // apply sets both handlers before the adapter is handed to the list, replacing any
        // handlers left from an earlier view.
        binding.list.adapter = adapter.apply {
            onItemClick = RemoveNotificationHandler(this@NotificationsListFragment)
            onItemLongClick = NotificationTypeHandler(this@NotificationsListFragment)
        }

        observeData(
            data = viewModel.notifications,
            action = ListObserver(
                this
            )
        )

        observeData(
            data = viewModel.events,
            action = NotificationActionHandler(
                this
            )
        )
    }

    override fun applyInsets(rootView: View) {
        // Example: with system-bar insets left 0, top 63, right 0, bottom 42, the root gets
        // padding (0, 63, 0, 0) and the 42 goes to the list instead, so the root's bottom padding
        // stays 0.
        rootView.applyWindowInsets { view: View, windowInsets: WindowInsetsCompat ->
            view.setPadding(
                windowInsets.systemBarsLeft,
                windowInsets.systemBarsTop,
                windowInsets.systemBarsRight,
                0
            )
            binding.list.setBottomPadding(windowInsets.systemBarsBottom)

            // Returning CONSUMED stops these insets from being dispatched further to the root's
            // child views.
            WindowInsetsCompat.CONSUMED
        }
    }
}
