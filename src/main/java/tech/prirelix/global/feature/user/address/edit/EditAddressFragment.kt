/*
 * Edits one user address as an onboarding step. onCreate wires the event tracker, the view-model
 * factory and the navigator from a component, calls super, and then pushes the optional "address"
 * argument into the view model. onViewCreated binds the view model and its addressStore to the
 * layout. It sends goNextEvent and doneEvent to navigation handlers. It listens on the current
 * back-stack entry's saved state under "KEY_RESULT" for a country picked on another screen.
 */
package tech.prirelix.global.feature.user.address.edit

import user.address.edit.CountrySelectedHandler
import user.address.edit.EditAddressFragmentArgs
import user.address.edit.EditAddressViewModel
import user.address.edit.NavigateToCountrySearch
import user.address.edit.NavigateToFinancialDetails
import user.address.edit.ViewModelComponentFactory
import app.analytics.screen.Screen
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import app.ui.base.CallbackObserver
import app.databinding2.OnbUserAddressEditFragmentBinding
import java.io.Serializable
import java.util.Objects
import app.logging.Logger
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.user.Address

class EditAddressFragment :
  BaseOnboardingFragment<EditAddressViewModel, OnbUserAddressEditFragmentBinding>(
      EditAddressViewModel::class.java,
      R.layout.onb_user_address_edit_fragment) {

  override val screen: Screen = Screen.USER_INFO_ADDRESS_EDIT
  /**
   * Parsed once, on first read, which happens in onCreate after super.onCreate.
   */
  private val addressArgs: EditAddressFragmentArgs by lazy {
    val bundle = requireArguments()
    bundle.classLoader = EditAddressFragmentArgs::class.java.classLoader
    val address: Address?
    if (bundle.containsKey("address")) {
      // The result depends only on the Address class, so for a given build it either always passes
      // or always throws UnsupportedOperationException.
      if (!Parcelable::class.java.isAssignableFrom(Address::class.java) &&
          !Serializable::class.java.isAssignableFrom(Address::class.java)) {
        throw UnsupportedOperationException(
            Address::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A missing key gives null, and so does a key stored with a null value.
      address = bundle.get("address") as Address?
    } else {
      address = null
    }
    EditAddressFragmentArgs(address)
  }
  /**
   * The title comes from whatever titleResId the view model currently holds.
   */
  override fun getTitleRes(): Int
    = viewModel.titleResId

  override fun onCreate(savedInstanceState: Bundle?) {
    val appComponent = MainApplication.component()
    val component = ViewModelComponentFactory.create(appComponent, appComponent, null)
    val eventTracker = component.appComponent.eventTracker()
    Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
    listenerRegistry = eventTracker
    viewModelFactory = component.viewModelFactory()
    val navigator = component.appComponent.navigatorFactory()
    Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method")
    navigatorFactory = navigator
    // super.onCreate must run before this.viewModel is read on the next line.
    super.onCreate(savedInstanceState)
    val viewModel = this.viewModel
    val address = addressArgs.address
    viewModel.address.setValue(address)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = contentBinding
    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner
    binding.otherViewModel = viewModel.addressStore
    observeData(viewModel.goNextEvent, NavigateToFinancialDetails(this))
    observeData(viewModel.doneEvent, NavigateToCountrySearch(this))
    val countrySelectedHandler = CountrySelectedHandler(this)
    // The picked country comes back through the saved state of the current back-stack entry
    val savedStateHandle = NavHostFragment.findNavController(this).currentBackStackEntry
        ?.savedStateHandle
        ?.also { handle ->
          val liveData = handle.getLiveData<Any?>("KEY_RESULT")
          // Clears any observers already tied to this view lifecycle, so the country callback is
          // registered only once per view.
          liveData.removeObservers(viewLifecycleOwner)
          liveData.observe(viewLifecycleOwner, CallbackObserver(handle, countrySelectedHandler, 1))
        }
    // Without a back-stack entry, only a warning is logged. The screen still works but never
    // receives a picked country.
    if (savedStateHandle == null) {
      Logger.warn("failed to observe picked country, currentBackStackEntry is null")
    }
  }
}
