/*
 * Screen for adding a payment contact. It takes the event tracker, view-model factory and
 * navigator factory from the application component, binds the view model to the form layout, and
 * sends three view-model events to observers built around this fragment. The only state kept
 * across lifecycle calls is inputLayout: it is taken from the binding in onViewCreated, loses its
 * window-insets listener in onStop and is cleared in onDestroyView. onCreate must assign the
 * injected fields before calling super.onCreate.
 */
package tech.prirelix.global.feature.selraVel.add

import selraVel.add.AddContactViewModel
import androidx.core.view.ViewCompat
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.ui.binding8.OnboardingFormBinding
import app.camera.photo.FeatureEventObserver
import com.google.android.material.textfield.TextInputLayout
import app.contact.ComponentImpl
import java.util.Objects
import app.observers.ChangeDispatcher
import app.observers.ObserverDispatcher
import tech.prirelix.global.R
import app.view.util.WindowInsetsUtils

class AddContactFragment :
    BaseBindingFragment<AddContactViewModel, OnboardingFormBinding>(
        AddContactViewModel::class.java,
        R.layout.payment_contact_add_fragment
    ) {

    private val screenType = Screen.PAYMENT_ADD_CONTACT

    private var inputLayout: TextInputLayout? = null

    override val screen get() = screenType
    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the application component
        val appComponent = MainApplication.instance.appComponent()
        // requireNonNull throws a NullPointerException as soon as the application component is
        // missing, before any field is assigned.
        Objects.requireNonNull(appComponent)
        val component = ComponentImpl(appComponent)
        val tracker = component.dependencies.eventTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        eventTracker = tracker
        viewModelFactory = component.proxyMapFactory()
        val detailsView = component.dependencies.navigatorFactory()
        Objects.requireNonNull(detailsView, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = detailsView
        // All injected fields are assigned before super.onCreate, so they are already set when the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment, which outlives its view, from holding a
        // TextInputLayout that has been detached.
        inputLayout = null
    }

    override fun onStop() {
        // The ?.let skips this when inputLayout is null, for example if the view was never created
        // or was already destroyed.
        inputLayout?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setViewModel(this@AddContactFragment.viewModel)
            // With the view lifecycle owner, bound LiveData stops updating this binding once the
            // view is destroyed, even while the fragment itself remains.
            lifecycleOwner = viewLifecycleOwner
            inputLayout = firstLayout
            this@AddContactFragment.viewModel.nonWittyContactEvent
                .observe(viewLifecycleOwner, FeatureEventObserver(this@AddContactFragment, 10))
            this@AddContactFragment.viewModel.successEvent
                .observe(viewLifecycleOwner, ChangeDispatcher(this@AddContactFragment, 10))
            this@AddContactFragment.viewModel.finishedEvent
                .observe(viewLifecycleOwner, ObserverDispatcher(this@AddContactFragment, 7))
            // The toolbar's back arrow calls navigateUp directly instead of going through a
            // view-model event.
            toolbar.setNavigationOnClickListener { navigateUp() }
        }
    }

    companion object {
        const val initialValue = 0
    }
}
