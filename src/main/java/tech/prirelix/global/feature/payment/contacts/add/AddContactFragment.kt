/*
 * Hosts the form for adding a payment contact. onCreate wires dependencies from the payment
 * component before super.onCreate. onViewCreated binds the form, keeps a reference to the
 * contact-type input layout and attaches one AddContactObserver each to the type,
 * special-character error and spaces streams. onStop hides the keyboard through that stored
 * layout, and onDestroyView drops it.
 */
package tech.prirelix.global.feature.payment.contacts.add

import android.os.Bundle
import android.view.View

import addcontact.AddContactObserver
import addcontact.AddContactViewModel

import app.analytics.screen.Screen as AnalyticsScreen

import base.BaseBindingFragment

import com.google.android.material.textfield.TextInputLayout

import common.AppComponentHolder

import databinding.PaymentContactAddFragmentBinding

import di.AppComponent

import java.util.Objects

import navigation.NavigateUpListener

import paymentdi.PaymentComponentFactory

import tech.prirelix.global.R

import views.KeyboardHelper

class AddContactFragment :
    BaseBindingFragment<AddContactViewModel, PaymentContactAddFragmentBinding>(
        AddContactViewModel::class.java,
        R.layout.payment_contact_add_fragment
    ) {

    override val screen: AnalyticsScreen = AnalyticsScreen.PAYMENT_ADD_CONTACT

    /**
     * Holds a view only between onViewCreated and onDestroyView, so the fragment keeps no view
     * reference after its view is destroyed.
     */
    var inputLayout: TextInputLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies through the payment component
        val appComponent = AppComponentHolder.appComponent()
        val component = PaymentComponentFactory.create(appComponent, AppComponent::class.java, appComponent, null)
        val tracker = component.appComponent.tracker()
        // Fails with NullPointerException carrying this message if the component returns null; the
        // two checks below do the same.
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        this.tracker = tracker
        viewModelFactory = component.viewModelFactory()
        val featureConfig = component.appComponent.featureConfig()
        Objects.requireNonNull(featureConfig, "Cannot return null from a non-@Nullable component method")
        this.featureConfig = featureConfig
        val appConfig = component.appComponent.appConfig()
        Objects.requireNonNull(appConfig, "Cannot return null from a non-@Nullable component method")
        this.appConfig = appConfig
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        inputLayout = null
    }

    override fun onStop() {
        // onStop precedes onDestroyView in the fragment lifecycle, so the layout set in
        // onViewCreated is still present; the !! throws if no view was ever created.
        KeyboardHelper.hideKeyboard(inputLayout!!)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contactBinding = binding!! as PaymentContactAddFragmentBinding
        contactBinding.viewModel = viewModel
        contactBinding.lifecycleOwner = viewLifecycleOwner
        inputLayout = contactBinding.contactTypeLayout
        // Each observer gets a distinct integer, 0, 1 and 2, alongside the fragment, and is tied
        // to the view lifecycle so it detaches when the view is destroyed.
        viewModel.type.observe(viewLifecycleOwner, AddContactObserver(this, 0))
        viewModel.specialCharError.observe(viewLifecycleOwner, AddContactObserver(this, 1))
        viewModel.hasSpaces.observe(viewLifecycleOwner, AddContactObserver(this, 2))
        contactBinding.toolbar.setNavigationOnClickListener(
            NavigateUpListener(this@AddContactFragment)
        )
        // The fragment itself serves as the toolbar's menu-item click listener.
        contactBinding.toolbar.setOnMenuItemClickListener(this@AddContactFragment)
    }
}
