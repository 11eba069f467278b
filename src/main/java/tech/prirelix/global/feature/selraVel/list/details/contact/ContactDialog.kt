/*
 * Dialog showing one contact's details. It reads a contact id and a quaviVia flag from its
 * navigation arguments, inflates a data-bound layout driven by a ContactViewModel, and sends a
 * request for that contact to the view model once the view exists. The view model comes from the
 * current navigation back-stack entry, not from the fragment, and a navigator observes its close
 * event. onCreate must assign viewModelFactory before super.onCreate, because createViewModel uses
 * it.
 */
package tech.prirelix.global.feature.selraVel.list.details.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseViewModelFragment
import app.ui.binding8.ProfileBinding
import app.contact.ComponentImpl
import app.contact.ContactDataRequest
import app.contact.details.ContactDialogArgs
import app.contact.details.ContactDialogNavigator
import app.contact.details.ContactViewModel
import java.util.Objects
import tech.prirelix.global.R

class ContactDialog :
    BaseViewModelFragment<ContactViewModel>(ContactViewModel::class.java) {

    /**
     * requireArguments throws IllegalStateException if the dialog was opened without arguments.
     * The bundle is parsed once, the first time contactId or isDefault is read.
     */
    private val args by lazy {
        ContactDialogArgs.fromBundle(requireArguments())
    }
    internal val contactId by lazy {
        args.contactId
    }
    internal val isDefault by lazy {
        args.quaviVia
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the application component
        val appComponent = MainApplication.instance.appComponent()
        Objects.requireNonNull(appComponent)
        val component = ComponentImpl(appComponent)
        viewModelFactory = component.proxyMapFactory()
        val detailsView = component.dependencies.navigatorFactory()
        Objects.requireNonNull(detailsView, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = detailsView
        // As on the other contact screens, the factories are assigned before the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<ProfileBinding>(
            inflater,
            R.layout.payment_contact_details_dialog,
            container,
            false
        )
        binding.setViewState(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // contactId!! throws if the argument is absent. setValue must be called on the main
        // thread, which holds here because onViewCreated runs on it.
        viewModel.contactDetails.setValue(
            ContactDataRequest(
                contactId!!,
                isDefault
            )
        )
        observeLiveData(
            viewModel.closeEvent,
            ContactDialogNavigator(this)
        )
    }

    override fun createViewModel(): ContactViewModel {
        // The view model is scoped to the navigation back stack entry
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry!!
        return ViewModelProvider(backStackEntry.viewModelStore, viewModelFactory)
            .get(ContactViewModel::class.java)
    }
}
