/*
 * Builds the add-beneficiary screen for a payment. onCreate copies the quote id, recipient id and
 * payment type from the navigation args into the view model. onViewCreated then binds the
 * key-property list and toolbar and reacts to view model events. A created beneficiary id is
 * stored as the "beneficiary-id" result and the fragment calls k on its nav controller. A
 * property-picker request navigates to the picker, and the value picked there comes back through
 * the back stack entry's saved state under "PaymentPropertyPickerFragment.result".
 */
package tech.prirelix.global.feature.payment.bank.add

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import app.analytics.screen.Screen as AnalyticsScreen

import base.BaseFragment

import beneficiary.GarteNorFragmentArgs
import beneficiary.GarteNorViewModel
import beneficiary.BeneficiaryStateHandler
import beneficiary.KeyPropertyAdapter
import beneficiary.OpenPaymentPropertyPicker
import beneficiary.PropertyPickedCallback

import core.Injector

import di.AppComponent

import filter.NameInputFilter

import java.util.Objects

import listener.FragmentClickListener

import navigation.FragmentNavigation

import observer.ResultObserver

import paymentbinding.PaymentBeneficiaryAddFragmentBinding

import paymentdi.PaymentComponentFactory

import tech.prirelix.global.R

class GarteNorFragment() : BaseFragment<GarteNorViewModel, PaymentBeneficiaryAddFragmentBinding>(
    clazz = GarteNorViewModel::class.java,
    layoutResId = R.layout.payment_beneficiary_add_fragment
) {

    override val screen: AnalyticsScreen = AnalyticsScreen.PAYMENT_ADD_ACCOUNT

    /**
     * Created on first access, which is the assignment to the list in onViewCreated. Because it is
     * held by the fragment, the same instance is reused if the view is recreated.
     */
    private val adapter by lazy { KeyPropertyAdapter(viewModel, GarteNorItemCallback(this)) }

    val args: GarteNorFragmentArgs by lazy { GarteNorFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = Injector.appComponent()
        // appComponent is passed twice along with a null; the result's appComponent supplies the
        // dependencies below.
        val component = PaymentComponentFactory.create(appComponent, AppComponent::class.java, appComponent, null)

        diT = Objects.requireNonNull(
            component.appComponent.appDependencies(),
            "Cannot return null from a non-@Nullable component method"
        )
        // As in onCreate elsewhere, all four fields are set before super.onCreate runs.
        viewModelT = component.viewModelFactory()
        sessionManagerT = Objects.requireNonNull(
            component.appComponent.sessionManager(),
            "Cannot return null from a non-@Nullable component method"
        )
        repositoryManagerT = Objects.requireNonNull(
            component.appComponent.repositoryManager(),
            "Cannot return null from a non-@Nullable component method"
        )

        super.onCreate(savedInstanceState)

        // setValue runs again on every onCreate, so the view model always holds the values from
        // the current args.
        viewModel.quoteId.setValue(args.quoteId)
        viewModel.recipientId.setValue(args.recipientId)
        viewModel.paymentType.setValue(args.paymentType)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = _binding!!.apply {
            setViewModel(this@GarteNorFragment.viewModel)
            setLifecycleOwner(viewLifecycleOwner)
        }

        // The result is set before the nav controller call, so it is already stored when that call
        // runs.
        observe(viewModel.beneficiaryCreated) { beneficiaryId: String ->
            FragmentNavigation.setResult(this, BeneficiaryResultTarget, "beneficiary-id", beneficiaryId)
            findNavController().k()
        }

        // The event is destructured into an id and a group. A null properties list becomes an
        // empty array, so the picker always receives an array.
        observe(viewModel.openPropertyPicker) { (id, group) ->
            val navDirections = OpenPaymentPropertyPicker(group.key, group.title,
                id, (group.properties ?: emptyList()).toTypedArray())
            FragmentNavigation.navigate(this, navDirections)
        }

        binding.rvKeyProperties.adapter = adapter

        observe(viewModel.viewState, BeneficiaryStateHandler(this))
        binding.toolbarAddPayment.setNavigationOnClickListener(FragmentClickListener(this))
        binding.toolbarAddPayment.setOnMenuItemClickListener(this)

        binding.nameTiet.apply {
            // Adds NameInputFilter to the filters the field already has, so any filters set in the
            // layout stay in effect.
            filters = filters + NameInputFilter()
        }

        // Receives the property chosen on the property picker screen
        val callback = PropertyPickedCallback(this)
        // Each step is null-safe. If there is no current back stack entry, resultLiveData is null
        // and no observer is attached.
        val resultLiveData = NavHostFragment.findNavController(this).currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Any>("PaymentPropertyPickerFragment.result")
        // The observer is bound to the view lifecycle, so it stops receiving results when the view
        // is destroyed.
        resultLiveData?.observe(viewLifecycleOwner, ResultObserver(callback, resultLiveData, 5))

    }

}
