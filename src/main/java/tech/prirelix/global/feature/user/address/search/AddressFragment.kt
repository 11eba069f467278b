/*
 * Runs an address search step in onboarding: a search input above a recycler of address
 * suggestions. A location permission dialog is built lazily, and its grant callback asks the view
 * model for the user's location. onCreate wires the dependencies and creates the adapter before
 * super. onViewCreated attaches the adapter, the click and focus listeners, and observers for the
 * selected address, the suggestion list and permission requests. onDestroyView detaches the
 * adapter from the recycler.
 */
package tech.prirelix.global.feature.user.address.search

import user.address.edit.ViewModelComponentFactory
import address.search.AddressClickedLambda
import address.search.AddressViewModel
import address.search.EditAddressLambda
import address.search.ShowPermissionDialogLambda
import address.search.SubmitAddressListLambda
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import app.databinding2.RecyclerFormBinding
import focus.SubjectFocusListener
import java.util.Objects
import app.location.permission.LocationPermissionDialog
import adapters.AddressAdapter
import tech.prirelix.global.R

class AddressFragment :
  BaseOnboardingFragment<AddressViewModel, RecyclerFormBinding>(
      AddressViewModel::class.java,
      R.layout.onb_user_address_search_fragment) {

  /**
   * Created once in onCreate, so the same adapter and its items survive view recreation. It is
   * re-attached in each onViewCreated.
   */
  lateinit var suggestionAdapter: AddressAdapter
  override val screen: Screen = Screen.USER_INFO_ADDRESS
  override fun getTitleRes(): Int = R.string.general_label_residentialAddress
  /**
   * The dialog is built on the first read of permissionDialog, and only one instance exists per
   * fragment.
   */
  private val searchAdapterLazy =
    lazy<LocationPermissionDialog> {
      LocationPermissionDialog().apply {
        onPermissionGranted = TrySendUserLocationRef(this@AddressFragment.viewModel)
      }
    }

  /** The location permission dialog, built on first use. */
  val permissionDialog: LocationPermissionDialog
    get() = searchAdapterLazy.value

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
    // The adapter exists before super.onCreate and before any view is created.
    suggestionAdapter = AddressAdapter()
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = contentBinding
    binding.setRecyclerModel(viewModel)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.recyclerView.adapter = suggestionAdapter
    suggestionAdapter.clickListener = AddressClickedLambda(this)
    binding.searchInput.setOnFocusChangeListener(SubjectFocusListener(this, 1))
    observeData(viewModel.addressSelected, EditAddressLambda(this))
    observeData(viewModel.addresses, SubmitAddressListLambda(this))
    observeData(viewModel.permissionRequest, ShowPermissionDialogLambda(this))
  }

  override fun onDestroyView() {
    // Detaching before super keeps the adapter, which outlives the view, from holding the
    // destroyed RecyclerView.
    contentBinding.recyclerView.adapter = null
    super.onDestroyView()
  }
}
