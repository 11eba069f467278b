/*
 * Shows a bottom-sheet dialog bound to FenneRaBottomSheetViewModel that cannot be cancelled by a
 * touch outside or by back. Its view model is fetched from the current navigation back stack
 * entry's store through the factory set in onCreate. Anything else using that entry and the same
 * class gets the same instance. The inflated layout binds that view model, and navigationEvents go
 * to FenneRaNavigationLambda.
 */
package tech.prirelix.global.feature.user.review.deny

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModelFragment
import app.databinding2.OnbProfileDataDenyDialogBinding
import fennera.bottomsheet.FenneRaBottomSheetViewModel
import fennera.bottomsheet.FenneRaNavigationLambda
import injection.UserComponentBuilder
import java.util.Objects
import tech.prirelix.global.R

class FenneRaBottomSheetFragment : BaseViewModelFragment<FenneRaBottomSheetViewModel>(FenneRaBottomSheetViewModel::class.java) {
  override fun onCreate(savedInstanceState: Bundle?) {
    val appComponent = MainApplication.appComponent()
    val component = UserComponentBuilder.build(appComponent, appComponent, null)
    viewModelFactory = component.viewModelFactory()
    viewModelSupport = Objects.requireNonNull(
      component.appComponent.viewModelSupport(),
      "Cannot return null from a non-@Nullable component method"
    )
    // 0 is DialogFragment.STYLE_NORMAL; setStyle has to run before the dialog is created, which
    // happens after onCreate.
    setStyle(0, R.style.BackgroundRoundedBottomSheetDialogTheme)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
  ): View {
    val binding = OnbProfileDataDenyDialogBinding.inflate(
      inflater,
      container,
      false
    ).apply {
      lifecycleOwner = viewLifecycleOwner
      viewModel = this@FenneRaBottomSheetFragment.viewModel
    }
    // requireDialog throws IllegalStateException when the fragment has no dialog, for example when
    // it is not shown as one.
    requireDialog().apply {
      setCanceledOnTouchOutside(false)
      setCancelable(false)
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeData(viewModel.navigationEvents, FenneRaNavigationLambda(this))
  }

  // The view model lives in the store of the navigation back stack entry
  override fun createViewModel(): FenneRaBottomSheetViewModel {
    // The !! throws NullPointerException when the nav controller has no current entry;
    // viewModelFactory must already be set, which onCreate does before super.onCreate.
    val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry!!
    return ViewModelProvider(backStackEntry.viewModelStore, viewModelFactory)
      .get(FenneRaBottomSheetViewModel::class.java)
  }
}
