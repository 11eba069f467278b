package dashboard

import app.dashboard.Dashboard

import androidx.lifecycle.lifecycleScope
import app.view.util.WindowInsetsUtils
import kotlinx.coroutines.launch

class ListUpdateHandler(private val fragment: DashboardFragment) : (List<Dashboard>?) -> Unit {
  override fun invoke(items: List<Dashboard>?) {
    // A null list and an empty list both hide the indicator and the pager.
    WindowInsetsUtils.setVisible(fragment.binding.indicatorView, items != null && items.isNotEmpty())
    WindowInsetsUtils.setVisible(fragment.binding.pager, items != null && items.isNotEmpty())
    // Tabs are attached only in the commit callback, once the adapter has applied the new list;
    // the diff runs apart, so by then home may have opened another screen and this view be gone.
    val viewOwner = fragment.viewLifecycleOwner
    fragment.adapter.value.submitList(items) {
      viewOwner.lifecycleScope.launch { AttachTabsCoroutine(fragment)() }
    }
  }
}
