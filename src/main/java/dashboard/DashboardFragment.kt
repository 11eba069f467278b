/*
 * Hosts the dashboard pager and wires each of the view model's streams to a small handler object:
 * refresh state, the cashback list, navigation events and completion. Dependencies are injected in
 * onCreate. The pager adapter is created lazily from this fragment's view model when onViewCreated
 * first reads it.
 */
package dashboard

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import app.analytics.screen.Screen
import app.fragment.navigateSafely
import app.hero.menu.DaggerDashboardComponent
import app.lifecycle.MainApplication
import app.presentation.viewmodel.NavigationViewModel
import app.ui.binding.HomeFragmentBinding
import app.ui.base.BaseBindingFragment
import app.wrap.SavedStateHolder
import tech.prirelix.global.R

class DashboardFragment :
    BaseBindingFragment<DashboardViewModel, HomeFragmentBinding>(
        DashboardViewModel::class.java, R.layout.main_dashboard_fragment
    ),
    Toolbar.OnMenuItemClickListener {

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injects the dependencies declared by the base fragment.
    DaggerDashboardComponent.builder()
        .appComponent(MainApplication.component())
        .savedStateHolder(SavedStateHolder(this))
        .build()
        .inject(this)
    // The activity-scoped NavigationViewModel is shared with the host, and ProgressToggleHandler
    // shows and hides loading through it.
    navigationViewModel = ViewModelProvider(requireActivity()).get(NavigationViewModel::class.java)
    // Runs after injection and the shared view model lookup, so both are already set before the
    // base class's onCreate.
    super.onCreate(savedInstanceState)
  }

  override val screen: Screen = Screen.DASHBOARD

  lateinit var navigationViewModel: NavigationViewModel

  override fun onMenuItemClick(item: MenuItem?): Boolean {
    // A null item falls through to else and returns false, so the click stays unhandled.
    return when (item?.itemId) {
      R.id.notificationsItem -> {
        this.navigateSafely(ActionOnlyNavDirections(R.id.toNotifications))
        true
      }
      else -> false
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      lifecycleOwner = viewLifecycleOwner
      setViewModel(this@DashboardFragment.viewModel)
    }
    observeData(viewModel.refreshEvent, ProgressToggleHandler(this))
    // Reading adapter.value creates the DashboardAdapter on first access, and ListUpdateHandler
    // later submits lists to this same instance.
    binding.pager.adapter = adapter.value
    binding.pager.apply {
      registerOnPageChangeCallback(PageChangeCallback(this@DashboardFragment))
    }
    observeData(viewModel.cashbackDisplayItems, ListUpdateHandler(this))
    observeData(viewModel.navigationEvent, DashboardEventHandler(this))
    observeData(viewModel.completionEvent, RefreshHandler(this))
  }

  val adapter = lazy { DashboardAdapter(viewModelOf(this)) }

  companion object {

    fun viewModelOf(fragment: DashboardFragment) = fragment.viewModel

  }

}
