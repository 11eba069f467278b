/*
 * Shows a profile-address step that lists predictions in placesRv, with click handling and an
 * observer on selectedAddress. onCreate builds a ProfileComponent, fills the base fragment's
 * tracker, factory and navigator fields, and creates the adapter before super.onCreate.
 * onViewCreated binds the view model and connects the adapter and LiveData streams to observer
 * objects, while onDestroyView detaches the adapter again. The identificationToken argument is
 * parsed lazily into ChangeAddressArgs.
 */
package tech.prirelix.global.feature.profile.address

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import profile.base.BaseProfileSectionFragment
import app.profile.di.ProfileComponent
import adapters.AddressAdapter
import app.camera.photo.TaggedObserver
import profile.address.AddressClickObserver
import profile.address.AddressListObserver
import profile.address.ChangeAddressFragmentArgs as ChangeAddressArgs
import profile.address.ChangeAddressViewModel
import java.util.Objects
import app.binding4.PlacesSearchBinding as ChangeAddressFragmentBinding
import tech.prirelix.global.R

class ChangeAddressFragment :
    BaseProfileSectionFragment<ChangeAddressViewModel, ChangeAddressFragmentBinding>(
        viewModelClass = ChangeAddressViewModel::class.java,
        layoutId = R.layout.profile_change_address_fragment
    ) {

    override val screen: Screen = Screen.EDIT_PROFILE_ADDRESS

    override val titleRes = R.string.profile_title_changeResidencyAddress
    override val subtitleRes = R.string.profile_label_changeAddressStep2
    /**
     * This screen reports itself as step 2 out of a total of 2.
     */
    override val activityProgress = 2
    override val activityTotal = 2

    lateinit var addressAdapter: AddressAdapter

    @JvmField
    val identificationArgs = lazy {
        val argsClass = ChangeAddressArgs::class.java
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = argsClass.classLoader }.containsKey("identificationToken")) {
            throw IllegalArgumentException("Required argument \"identificationToken\" is missing and does not have an android:defaultValue")
        }
        val identificationToken = bundle.getString("identificationToken")
            ?: throw IllegalArgumentException("Argument \"identificationToken\" is marked as non-null but was passed a null value.")
        ChangeAddressArgs(identificationToken)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component()
        Objects.requireNonNull(appComponent)
        val component = ProfileComponent(appComponent)
        val tracker = component.appComponent.eventTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        eventTracker = tracker
        viewModelFactory = component.viewModelFactory()
        val dependencies = component.appComponent.viewModelDependencies()
        Objects.requireNonNull(dependencies, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = dependencies
        // One adapter is made per fragment instance, and it survives view recreation.
        addressAdapter = AddressAdapter()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setVm(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.placesRv.adapter = addressAdapter

        addressAdapter.clickListener = AddressClickObserver(this)

        // The observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed
        // and added again on the next onViewCreated.
        viewModel.selectedAddress.observe(viewLifecycleOwner, TaggedObserver(this, 13))

        observeData(
            data = viewModel.predictions,
            action = AddressListObserver(
                this
            )
        )
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the old RecyclerView before super
        // tears the view down.
        binding.placesRv.adapter = null
        super.onDestroyView()
    }
}
