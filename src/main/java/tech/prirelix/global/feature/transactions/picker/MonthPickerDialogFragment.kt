/*
 * Runs a month and year picker screen whose view model is scoped to the current navigation
 * back-stack entry. onCreate builds a Dagger component on the application component and assigns
 * the factories before super.onCreate runs. After that it reads the required "selectedDate" and
 * "accountId" arguments into the view model's live data. onCreateView inflates the binding and
 * observes the month, year, selection and event streams through handler objects that each hold
 * this fragment. It also attaches change listeners to the start and end number pickers.
 */
package tech.prirelix.global.feature.transactions.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseViewModelFragment
import java.util.Objects
import app.monthpicker.DaySelectedHandler
import monthpicker.EndPickerChangedListener
import monthpicker.MonthPickerDialogFragmentArgs
import app.monthpicker.MonthPickerDialogViewModel
import app.monthpicker.MonthPickerValuesBinder
import app.monthpicker.MonthSelectionListener
import monthpicker.StartPickerChangedListener
import app.monthpicker.YearPickerValuesBinder
import app.monthpicker.YearSelectionListener
import monthpickerdi.DaggerMonthPickerComponent
import app.ui.binding2.PickerScreenBinding

class MonthPickerDialogFragment : BaseViewModelFragment<MonthPickerDialogViewModel>(
    MonthPickerDialogViewModel::class.java,
) {

  /**
   * Assigned in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
   */
  lateinit var binding: PickerScreenBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    val appComponent = MainApplication.component()
    Objects.requireNonNull(appComponent)
    // Both factories below come from this component and are assigned before super.onCreate runs.
    val component = DaggerMonthPickerComponent(appComponent, null)
    viewModelFactory = component.viewModelFactory()
    val navigatorFactory = component.appComponent.navigatorFactory()
    Objects.requireNonNull(navigatorFactory, "Cannot return null from a non-@Nullable component method")
    viewModelProviderFactory = navigatorFactory
    // super.onCreate runs after the factories are set and before this.viewModel is read below.
    super.onCreate(savedInstanceState)
    val viewModel = this.viewModel as MonthPickerDialogViewModel
    // Reads the navigation arguments the same way the generated fromBundle() does
    val bundle = requireArguments()
    // Sets the bundle's class loader to the args class's loader so that stored values are read
    // with that loader.
    bundle.classLoader = MonthPickerDialogFragmentArgs::class.java.classLoader
    // The containsKey check is needed because getLong returns 0 instead of failing when the key is
    // absent.
    if (!bundle.containsKey("selectedDate")) {
      throw IllegalArgumentException(
          "Required argument \"selectedDate\" is missing and does not have an android:defaultValue")
    }
    val selectedDate = bundle.getLong("selectedDate")
    if (!bundle.containsKey("accountId")) {
      throw IllegalArgumentException(
          "Required argument \"accountId\" is missing and does not have an android:defaultValue")
    }
    // A present key holding null is rejected here as well as a missing key. Both cases throw
    // IllegalArgumentException.
    val accountId = bundle.getString("accountId")
        ?: throw IllegalArgumentException(
            "Argument \"accountId\" is marked as non-null but was passed a null value.")
    val args = MonthPickerDialogFragmentArgs(selectedDate, accountId)
    // setValue delivers synchronously on the main thread, so observers added in onCreateView start
    // from these values.
    viewModel.selectedDateMillis.setValue(args.selectedDate)
    viewModel.accountIdLive.setValue(args.accountId)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = PickerScreenBinding.inflate(inflater, container, false)
    // Ties data-binding updates to the view's lifecycle, so they stop once the view is destroyed.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.setViewModel(viewModel)
    observeLiveData(
        viewModel.monthOptions,
        MonthPickerValuesBinder(this)
    )
    observeLiveData(
        viewModel.yearOptions,
        YearPickerValuesBinder(this)
    )
    observeLiveData(
        viewModel.selectedMonthName,
        MonthSelectionListener(this)
    )
    observeLiveData(
        viewModel.selectedYearName,
        YearSelectionListener(this)
    )
    observeLiveData(
        viewModel.selectionEvents,
        DaySelectedHandler(this)
    )
    binding.startPicker.apply {
      // Scrolling stops at the minimum and maximum values instead of cycling from the last value
      // back to the first.
      wrapSelectorWheel = false
      setOnValueChangedListener(StartPickerChangedListener(this@MonthPickerDialogFragment))
    }
    binding.endPicker.apply {
      wrapSelectorWheel = false
      setOnValueChangedListener(EndPickerChangedListener(this@MonthPickerDialogFragment))
    }
    return binding.root
  }

  // The view model is scoped to the current navigation back-stack entry
  override fun createViewModel(): MonthPickerDialogViewModel {
    // The !! throws NullPointerException when there is no current entry. The view model is shared
    // by every caller using the same entry and lasts as long as that entry stays on the stack.
    val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry!!
    return ViewModelProvider(backStackEntry, viewModelFactory)
        .get(MonthPickerDialogViewModel::class.java)
  }
}
