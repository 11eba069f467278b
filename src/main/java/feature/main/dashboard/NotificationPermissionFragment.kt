/*
 * Base fragment for landing screens whose view model carries a notification prompt. When the view
 * is created, it binds four event channels of the view model to callback classes that navigate,
 * refresh, notify the parent or open settings. On every resume, it recomputes the prompt flag from
 * the settings snapshot.
 */
package feature.main.dashboard

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseBindingFragment

/**
 * Attaches and handles user interaction with dashboard content.
 */
internal abstract class NotificationPermissionFragment<VM : LandingMainViewModel, B : ViewDataBinding>(
    viewModelClass: Class<VM>, layout: Int
) : BaseBindingFragment<VM, B>(viewModelClass, layout) {

    override fun onResume() {
        super.onResume()

        // The flag is inverted: it is true when the settings snapshot does not report
        // notifications as enabled, and it is rechecked on each resume.
        viewModel.notificationsEnabled.value = !viewModel.settings.isEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeData(viewModel.parentMenuEvent, NotifyParentLandingMainLambda(this))
        observeData(viewModel.notificationsEvent, NavigateToNotificationsLambda(this))
        observeData(viewModel.refreshEvent, RefreshDashboardLambda(this))
        observeData(
            viewModel.openSettingsEvent,
            OpenNotificationSettingsAction(this)
        )
    }

    /** Loads the dashboard's content again: the view model reruns its jobs. */
    fun refreshDashboard() = viewModel.retry()
}
