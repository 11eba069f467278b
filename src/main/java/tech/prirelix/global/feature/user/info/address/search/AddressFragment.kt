/*
 * Shows the residential address search screen. The address list lives in a RecyclerView backed by
 * AddressAdapter. Item taps, text-field focus changes and the view model's result, error and close
 * events each go to a small listener or observer object that holds this fragment. onCreate assigns
 * the dependencies and the adapter before the base class's onCreate runs. onViewCreated connects
 * them to the new view, and onDestroyView detaches the adapter again.
 */
package tech.prirelix.global.feature.user.info.address.search

import addresslist.AddressAdapter
import addresssearch.AddressCloseObserver
import addresssearch.AddressErrorObserver
import addresssearch.AddressItemListener
import addresssearch.AddressResultObserver
import addresssearch.AddressSearchViewModel
import android.os.Bundle
import android.view.View
import base.BaseFragment
import bindings.AddressSearchBinding
import controller.AddressSearchController
import core.Injector
import di.AppComponent
import focus.FocusChangeListener
import java.util.Objects
import app.analytics.screen.Screen as ScreenType
import tech.prirelix.global.R
import usercomponent.UserComponentFactory

class AddressFragment :
    BaseFragment<AddressSearchViewModel, AddressSearchBinding>(
        viewModelClazz = AddressSearchViewModel::class.java,
        layout = R.layout.onb_personal_details_residential_address_search_fragment
    ) {

    private companion object {
        const val DEFAULT_INDEX = 0
    }

    override val screen: ScreenType = ScreenType.USER_INFO_ADDRESS
    override val titleRes: Int = R.string.general_label_residentialAddress

    /**
     * Created on first read of this property, with a callback that holds a reference to this
     * fragment.
     */
    private val controllerLazy by lazy {
        AddressSearchController().apply {
            callback = AddressSearchCallback(this@AddressFragment)
        }
    }

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: AddressAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the dependencies provided by the app component
        val appComponent = Injector.appComponent()
        // Builds a user-scoped component from the app component, and every dependency assigned
        // below is taken from it.
        val userComponent = UserComponentFactory.create(appComponent, AppComponent::class.java, appComponent, null)
        // requireNonNull throws NullPointerException with this message if the component returns
        // null, so a missing dependency fails here instead of at first use.
        navigator = Objects.requireNonNull(userComponent.appComponent.navigator(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = userComponent.viewModelFactory()
        screenTracker = Objects.requireNonNull(userComponent.appComponent.screenTracker(), "Cannot return null from a non-@Nullable component method")
        actionTracker = Objects.requireNonNull(userComponent.appComponent.actionTracker(), "Cannot return null from a non-@Nullable component method")

        // One adapter per fragment instance, kept when the view is re-created; onViewCreated
        // attaches it to each new RecyclerView.
        adapter = AddressAdapter()

        // Runs after the assignments above, so the base class's onCreate finds them already set.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // With the view lifecycle as owner, LiveData used in the layout is observed only while
        // this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.rv.adapter = adapter

        adapter.listener = AddressItemListener(this@AddressFragment)

        binding.tf.onFocusChangeListener = FocusChangeListener(this@AddressFragment)

        observe(viewModel.result, AddressResultObserver(this@AddressFragment))
        observe(viewModel.error, AddressErrorObserver(this@AddressFragment))
        observe(viewModel.closeFragmentLive, AddressCloseObserver(this@AddressFragment))
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it here keeps it from holding on to the old
        // RecyclerView after the view is destroyed.
        binding.rv.adapter = null
        super.onDestroyView()
    }
}
