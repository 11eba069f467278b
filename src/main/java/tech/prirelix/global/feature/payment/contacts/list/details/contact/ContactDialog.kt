/*
 * Shows one contact's details in a dialog driven by ContactViewModel. onCreate sets the view model
 * factory and view service before super.onCreate, and createViewModel resolves the view model
 * against the navigation controller's current back stack entry using that factory. onCreateView
 * inflates the binding and attaches the view model, then onViewCreated sends the customer id and
 * self-contact flag from the navigation arguments to the view model and observes its events.
 */
package tech.prirelix.global.feature.payment.contacts.list.details.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import app.ComponentHolder

import base.BaseDialogFragment
import base.BaseViewModel

import contactdetails.ContactDialogArgs
import contactdetails.ContactEventObserver
import contactdetails.ContactViewModel

import contactparams.ContactParams

import databinding.PaymentContactDetailsDialogBinding

import di.AppComponent

import injection.FeatureComponentFactory

import java.util.Objects

class ContactDialog : BaseDialogFragment<ContactViewModel>(ContactViewModel::class.java) {

    /**
     * requireArguments throws IllegalStateException if the dialog was opened without an arguments
     * bundle.
     */
    private val dialogArgs by lazy { ContactDialogArgs.fromBundle(requireArguments()) }
    /**
     * customerId!! throws if the argument is null; the first read happens in onViewCreated, so a
     * missing id fails there.
     */
    private val customerId by lazy { dialogArgs.customerId!! }
    private val isSelfContact by lazy { dialogArgs.isSelfContact }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = ComponentHolder.appComponent()
        val component = FeatureComponentFactory.create(appComponent, AppComponent::class.java, appComponent, null)
        viewModelFactory = component.viewModelFactory()
        viewService = Objects.requireNonNull(
            component.appComponent.viewService(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * The binding is not kept in a field; it only carries the view model and lifecycle owner to
     * the layout, and its root becomes the dialog's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        PaymentContactDetailsDialogBinding.inflate(inflater, container, false)
            .apply {
                setViewModel(requireViewModel())
                setLifecycleOwner(viewLifecycleOwner)
            }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view sends the same parameters to the view
        // model again.
        requireViewModel().contactParams.setValue(ContactParams(customerId, isSelfContact))
        observe(requireViewModel().events, ContactEventObserver(this))
    }

    // The view model is scoped to a back stack entry of the navigation controller.
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(findNavController().currentBackStackEntry!!, viewModelFactory).get(ContactViewModel::class.java)
}
