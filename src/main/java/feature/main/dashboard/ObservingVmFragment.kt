package feature.main.dashboard

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseBindingFragment

/**
 * Attaches and handles user interaction with dashboard content.
 */
internal abstract class ObservingVmFragment<VM : WelcomeViewModel, B : ViewDataBinding>(
    viewModelClass: Class<VM>, layout: Int
) : BaseBindingFragment<VM, B>(viewModelClass, layout) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up on every onViewCreated call, after super; each action keeps a reference to this
        // fragment.
        observeData(viewModel.parentMenuEvent, NotifyParentLandingMainAction(this))
        observeData(viewModel.notificationsEvent, NavigateToNotificationsAction(this))
        observeData(viewModel.refreshEvent, RefreshDashboardAction(this))
    }

    /** Loads the dashboard's content again: the view model reruns its jobs. */
    fun refreshDashboard() = viewModel.retry()
}
