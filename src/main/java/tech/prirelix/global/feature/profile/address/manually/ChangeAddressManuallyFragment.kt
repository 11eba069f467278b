package tech.prirelix.global.feature.profile.address.manually

import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.analytics.screen.Screen2
import app.di.address.ChangeAddressViewModelFactory
import app.di.country.CountrySearchViewModelFactory
import app.di.edit.EditProfileViewModelFactory
import app.di.email.ChangeEmailViewModelFactory
import factory.MapViewModelFactory
import app.di.identification.IdentificationViewModelFactory
import app.di.manual.ChangeAddressManuallyViewModelFactory
import app.di.name.ChangeNameViewModelFactory
import app.di.password.ChangePasswordViewModelFactory
import app.lifecycle.MainApplication
import app.logging.Logger2
import profile.base.BaseProfileSectionFragment
import app.profile.country.CountrySearchViewModel
import app.profile.di.ProfileComponent
import app.profile.document.DocumentViewModel
import app.profile.document.DocumentViewModelFactory
import app.profile.edit.EditProfileViewModel
import app.changeemail.ChangeEmailViewModel
import app.profile.identification.IdentificationViewModel
import app.profile.mapper.AddressMapperFactory
import app.profile.mapper.CountryMapperFactory
import app.profile.mapper.PhoneNumberFormatterFactory
import app.profile.name.ChangeNameViewModel
import app.profile.password.ChangePasswordViewModel
import app.profile.phone.ChangePhoneViewModel
import app.profile.phone.ChangePhoneViewModelFactory
import app.profile.usecase.AddressValidatorFactory
import app.ui.base.SavedStateResultObserver
import app.ui.clicks.ClickListenerImpl
import app.ui.common.ResourceProviderFactory
import changeaddress.ChangeAddressManuallyFragmentArgs
import changeaddress.ChangeAddressManuallyViewModel
import changeaddress.ChangeAddressStatusLambda
import changeaddress.ChangeAddressViewModel
import changeaddress.OpenCountrySearchLambda
import changeaddress.SelectCountryLambda
import com.google.common.collect.s_2
import java.io.Serializable
import java.util.Objects
import profile.address.ProfileEditAddressManuallyBinding
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.user.Address

/**
 * Manual address entry. Unlike the address search step, it builds its own map of view model
 * factories instead of taking one from the component.
 */
class ChangeAddressManuallyFragment :
    BaseProfileSectionFragment<ChangeAddressManuallyViewModel, ProfileEditAddressManuallyBinding>(
        viewModelClass = ChangeAddressManuallyViewModel::class.java,
        layoutId = R.layout.profile_edit_address_manually
    ) {

    override val screen: Screen2 = Screen2.EDIT_PROFILE_ADDRESS_MANUALLY

    override val subtitleRes = R.string.onboarding_label_enterAddressManually
    /**
     * identificationToken is required and non-null. address is optional: an absent key gives null,
     * and a present key may also hold null. The type check runs only when the key is present and
     * throws UnsupportedOperationException if Address is neither Parcelable nor Serializable. A
     * value of another type fails the cast with ClassCastException.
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
            address = bundle.get("address") as Address?
        } else {
            address = null
        }
        ChangeAddressManuallyFragmentArgs(identificationToken, address)
    }

    /**
     * The providers below are shared between several factories. For example, dispatchersProvider
     * feeds every factory and validatorProvider feeds five of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.Companion2.component()
        Objects.requireNonNull(appComponent)
        val accountProvider = ProfileComponent.AccountProvider(appComponent)
        val userRepositoryProvider = ProfileComponent.UserRepositoryProvider(appComponent)
        val dispatchersProvider = ProfileComponent.DispatchersProvider(appComponent)
        val sessionProvider = ProfileComponent.SessionProvider(appComponent)
        val resourceProviderFactory = ResourceProviderFactory.InstanceHolder.INSTANCE
        val editProfileFactory = EditProfileViewModelFactory(
            accountProvider, userRepositoryProvider, dispatchersProvider, sessionProvider, resourceProviderFactory, 1
        )
        val placesProvider = ProfileComponent.PlacesProvider(appComponent)
        val changeAddressFactory = ChangeAddressViewModelFactory(dispatchersProvider, placesProvider, 6)
        val addressValidatorFactory = AddressValidatorFactory.create(
            AddressMapperFactory.InstanceHolder.INSTANCE,
            CountryMapperFactory.InstanceHolder.INSTANCE
        )
        val changeAddressManuallyFactory = ChangeAddressManuallyViewModelFactory(
            addressValidatorFactory, dispatchersProvider, userRepositoryProvider, 4
        )
        val verificationProvider = ProfileComponent.VerificationProvider(appComponent)
        val changeEmailFactory = ChangeEmailViewModelFactory(
            dispatchersProvider, userRepositoryProvider, verificationProvider, 3
        )
        val resourcesProvider = ProfileComponent.ResourcesProvider(appComponent)
        val analyticsProvider = ProfileComponent.AnalyticsProvider(appComponent)
        val validatorProvider = ProfileComponent.ValidatorProvider(appComponent)
        val changePhoneFactory = ChangePhoneViewModelFactory(
            userRepositoryProvider, resourcesProvider, dispatchersProvider, analyticsProvider, validatorProvider
        )
        val phoneNumberFormatterFactory = PhoneNumberFormatterFactory.InstanceHolder.INSTANCE
        val identificationFactory = IdentificationViewModelFactory(
            userRepositoryProvider, phoneNumberFormatterFactory, dispatchersProvider, 5
        )
        val changeNameFactory = ChangeNameViewModelFactory(
            userRepositoryProvider, dispatchersProvider, analyticsProvider, validatorProvider, 3
        )
        val changePasswordFactory = ChangePasswordViewModelFactory(
            userRepositoryProvider, resourcesProvider, dispatchersProvider, analyticsProvider, validatorProvider, 3
        )
        val documentFactory = DocumentViewModelFactory(
            userRepositoryProvider, resourcesProvider, dispatchersProvider, analyticsProvider, validatorProvider, 0
        )
        val countrySearchFactory = CountrySearchViewModelFactory(
            userRepositoryProvider, dispatchersProvider, analyticsProvider, validatorProvider, 1
        )
        val tracker = appComponent.eventTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        this.eventTracker = tracker
        // Ten view model classes are registered below, each once, each paired with its own
        // factory.
        val builder = s_2.a<Class<*>, Any>(10)
        builder.c(EditProfileViewModel::class.java, editProfileFactory)
        builder.c(ChangeAddressViewModel::class.java, changeAddressFactory)
        builder.c(ChangeAddressManuallyViewModel::class.java, changeAddressManuallyFactory)
        builder.c(ChangeEmailViewModel::class.java, changeEmailFactory)
        builder.c(ChangePhoneViewModel::class.java, changePhoneFactory)
        builder.c(IdentificationViewModel::class.java, identificationFactory)
        builder.c(ChangeNameViewModel::class.java, changeNameFactory)
        builder.c(ChangePasswordViewModel::class.java, changePasswordFactory)
        builder.c(DocumentViewModel::class.java, documentFactory)
        builder.c(CountrySearchViewModel::class.java, countrySearchFactory)
        val viewModelProviders = builder.a()
        viewModelFactory = MapViewModelFactory(viewModelProviders)
        val dependencies = appComponent.viewModelDependencies()
        Objects.requireNonNull(dependencies, "Cannot return null from a non-@Nullable component method")
        viewModelDependencies = dependencies
        // viewModel is read only after super.onCreate, which runs with viewModelFactory and
        // viewModelDependencies already set.
        super.onCreate(savedInstanceState)
        val addressViewModel = viewModel
        // This is the first read of addressArgs, so missing or invalid arguments throw here during
        // onCreate.
        val identificationToken = addressArgs.identificationToken
        val address = addressArgs.address
        addressViewModel.identificationToken = identificationToken
        // Arguments are copied into the view model on every fragment creation. addressData
        // receives null when no address was passed.
        addressViewModel.addressData.setValue(address)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.state = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.address = viewModel.address

        // Setting filters replaces any filters from the layout, so the input is limited to 10
        // characters by this filter alone.
        binding.phoneInput.filters =
            arrayOf(InputFilter.LengthFilter(10))
        binding.submitButton.setOnClickListener(ClickListenerImpl(this, 12))

        observeData(
            data = viewModel.goNextEvent,
            observer = ChangeAddressStatusLambda(this)
        )

        observeData(
            data = viewModel.navigateEvent,
            observer = OpenCountrySearchLambda(this)
        )

        val pickCountryAction = SelectCountryLambda(this)

        // A country picked on another destination comes back through this entry's savedStateHandle
        // under KEY_RESULT.
        NavHostFragment
            .findNavController(this)
            .currentBackStackEntry
            ?.savedStateHandle
            ?.let { savedStateHandle ->
                val data = savedStateHandle.getLiveData<Any>("KEY_RESULT")
                // Clears observers already attached for this view lifecycle, so at most one result
                // observer is registered for it.
                data.removeObservers(viewLifecycleOwner)
                data.observe(viewLifecycleOwner, SavedStateResultObserver(savedStateHandle, pickCountryAction, 1))
                savedStateHandle
            }
            ?: Logger2.instance.error("failed to observe picked country, currentBackStackEntry is null")
    }

    /**
     * This step reports 0 of 0 steps and no title, whereas the address search step reports 2 of 2.
     */
    override val activityProgress: Int
        get() = 0

    override val activityTotal: Int
        get() = 0

    override val titleRes: Int?
        get() = null
}
