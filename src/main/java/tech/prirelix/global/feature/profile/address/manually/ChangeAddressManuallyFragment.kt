/*
 * Shows a manual address form. onCreate builds the view-model factory by hand from providers on
 * the application component and registers it in a one-entry map. After super.onCreate it copies
 * the identification token and optional address from the arguments into the view model.
 * onViewCreated binds the form, caps the phone input length, sends taps on the included layout to
 * goNextEvent, and routes navigateEvent and goNextEvent to navigation lambdas. A country picked
 * elsewhere comes back through the back-stack entry's saved-state handle under KEY_RESULT.
 */
package tech.prirelix.global.feature.profile.address.manually

import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import app.analytics.screen.Screen
import factory.MapViewModelFactory
import app.lifecycle.MainApplication
import app.logging.Logger
import profile.base.BaseProfileSectionFragment
import validation.Validator as AddressMapperFactory
import validation.ValidatorSet as CountryMapperFactory
import contact.ContactProvider as AddressValidatorFactory
import app.ui.base.CallbackObserver as SavedStateResultObserver
import changeaddress.ChangeAddressManuallyFragmentArgs
import changeaddress.ChangeAddressStatusLambda
import changeaddress.ChangeAddressViewModel as ChangeAddressManuallyViewModel
import changeaddress.OpenCountrySearchLambda
import changeaddress.SelectCountryLambda
import com.google.common.collect.ImmutableMap
import java.io.Serializable
import java.util.Objects
import javax.inject.Provider
import prospect.ServiceFactoryProvider as ChangeAddressManuallyViewModelFactory
import providers.AccountApprovalProvider as DispatchersProvider
import providers.ConnectivityProvider as UserRepositoryProvider
import app.binding4.EditFormBinding as ProfileEditAddressManuallyBinding
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.user.Address

internal class ChangeAddressManuallyFragment :
    BaseProfileSectionFragment<ChangeAddressManuallyViewModel, ProfileEditAddressManuallyBinding>(
        viewModelClass = ChangeAddressManuallyViewModel::class.java,
        layoutId = R.layout.profile_edit_address_manually
    ) {

    override val screen: Screen = Screen.EDIT_PROFILE_ADDRESS_MANUALLY

    override val subtitleRes = R.string.onboarding_label_enterAddressManually
    /**
     * identificationToken is required, and a missing key or null value throws
     * IllegalArgumentException. address is optional: without the key it is null. With the key
     * present, the type check throws UnsupportedOperationException only when Address is neither
     * Parcelable nor Serializable.
     */
    private val addressArgs by lazy {
        val argsClass = ChangeAddressManuallyFragmentArgs::class.java
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = argsClass.classLoader }.containsKey("identificationToken")) {
            throw IllegalArgumentException("Required argument \"identificationToken\" is missing and does not have an android:defaultValue")
        }
        val identificationToken = bundle.getString("identificationToken")
            ?: throw IllegalArgumentException("Argument \"identificationToken\" is marked as non-null but was passed a null value.")
        val address: Address?
        if (bundle.containsKey("address")) {
            if (!Parcelable::class.java.isAssignableFrom(Address::class.java)
                && !Serializable::class.java.isAssignableFrom(Address::class.java)
            ) {
                throw UnsupportedOperationException(
                    Address::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The stored value is cast to Address?, so a stored null stays null and a value of
            // another type throws ClassCastException.
            address = bundle.get("address") as Address?
        } else {
            address = null
        }
        ChangeAddressManuallyFragmentArgs(identificationToken, address)
    }

    /**
     * The providers below feed the factory of the address form's view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component()
        Objects.requireNonNull(appComponent)
        val userRepositoryProvider = UserRepositoryProvider(appComponent)
        val dispatchersProvider = DispatchersProvider(appComponent)
        val addressValidatorFactory = AddressValidatorFactory.create(
            AddressMapperFactory.Holder,
            CountryMapperFactory.Holder.INSTANCE
        )
        // The validator and both providers are handed to the view-model factory, which is the only
        // source registered for this screen's view model.
        val changeAddressManuallyFactory = ChangeAddressManuallyViewModelFactory(
            addressValidatorFactory, dispatchersProvider, userRepositoryProvider, 4
        )
        val tracker = appComponent.eventTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        this.eventTracker = tracker
        // Only this screen's own view model is registered, paired with its factory.
        val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<ViewModel>>(1)
        // The cast to Provider<ViewModel> is unchecked, so the map key must name the class this
        // factory actually builds, or the mismatch appears only when the view model is created.
        @Suppress("UNCHECKED_CAST")
        builder.put(ChangeAddressManuallyViewModel::class.java, changeAddressManuallyFactory as Provider<ViewModel>)
        // The resulting map holds exactly one entry, keyed by ChangeAddressManuallyViewModel's
        // class.
        val viewModelProviders = builder.build()
        viewModelFactory = MapViewModelFactory(viewModelProviders)
        // Here the navigator factory comes directly from appComponent.navigatorFactory(), and a
        // null result fails with NullPointerException.
        val dependencies = appComponent.navigatorFactory()
        Objects.requireNonNull(dependencies, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = dependencies
        // viewModel is read only after super.onCreate, which runs with viewModelFactory and
        // navigatorFactory already set.
        super.onCreate(savedInstanceState)
        val addressViewModel = viewModel
        // The first access to addressArgs parses the bundle, so argument errors surface during
        // onCreate.
        val identificationToken = addressArgs.identificationToken
        val address = addressArgs.address
        addressViewModel.identificationToken = identificationToken
        // Arguments are copied into the view model on every fragment creation. address
        // receives null when no address was passed.
        addressViewModel.address.setValue(address)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setProfile(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.setFormState(viewModel.addressSession)

        // LengthFilter(10) truncates typed or pasted text so the field never holds more than 10
        // characters.
        binding.phoneInput.filters =
            arrayOf(InputFilter.LengthFilter(10))
        // The country row opens the country search; a saved address (navigateEvent) leads to the
        // status step.
        binding.includedLayout.setOnClickListener { viewModel.goNextEvent.call(Unit) }

        observeData(
            data = viewModel.navigateEvent,
            action = ChangeAddressStatusLambda(this)
        )

        observeData(
            data = viewModel.goNextEvent,
            action = OpenCountrySearchLambda(this)
        )

        val pickCountryAction = SelectCountryLambda(this)

        // Results stored under KEY_RESULT on this back-stack entry's saved-state handle reach
        // SavedStateResultObserver together with pickCountryAction.
        NavHostFragment
            .findNavController(this)
            .currentBackStackEntry
            ?.savedStateHandle
            ?.let { savedStateHandle ->
                val data = savedStateHandle.getLiveData<Any>("KEY_RESULT")
                // removeObservers clears anything already registered with the current
                // viewLifecycleOwner before one observer is added, so the LiveData never holds two
                // observers from the same view.
                data.removeObservers(viewLifecycleOwner)
                data.observe(viewLifecycleOwner, SavedStateResultObserver(savedStateHandle, pickCountryAction, 1))
                // let returns the non-null handle, so the elvis branch runs only when the chain
                // yields null; the error is then logged and picked countries are not observed for
                // this view.
                savedStateHandle
            }
            ?: Logger.error("failed to observe picked country, currentBackStackEntry is null")
    }

    /**
     * These getters return fixed values: progress 0 of a total of 0 and no title, unlike
     * ChangeAddressFragment's step 2 of 2.
     */
    override val activityProgress: Int
        get() = 0

    override val activityTotal: Int
        get() = 0

    override val titleRes: Int?
        get() = null
}
