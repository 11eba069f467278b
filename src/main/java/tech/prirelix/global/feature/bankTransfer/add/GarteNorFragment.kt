/*
 * Drives the add-beneficiary screen for a bank transfer. onCreate builds a
 * DaggerBankTransferComponent over the application component and takes its view model factory,
 * tracker and navigator factory. After super.onCreate it copies the navigation arguments into the
 * view model's state. onViewCreated binds the list adapter and observes three things: items, a
 * finished beneficiary id that is handed back to the previous screen under "beneficiary-id", and
 * picker requests that open a property picker. Picker results come back through this entry's saved
 * state under "PaymentPropertyPickerFragment.result".
 */
package tech.prirelix.global.feature.bankTransfer.add

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import beneficiary.BeneficiaryProperty
import garteNor.GarteNorFragmentArgs
import garteNor.GarteNorViewModel
import garteNor.BeneficiaryAdapter
import garteNor.ListObserver
import garteNor.SelectionHandler
import garteNor.ToPaymentPropertyPickerAction
import app.binding6.ContentBinding
import injection.DaggerBankTransferComponent
import app.logging.Logger
import app.fragment.navigateSafely
import app.payment.picker.NavigationObserver
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.payment.PaymentType
import java.util.Objects

class GarteNorFragment :
    BaseBindingFragment<GarteNorViewModel, ContentBinding>(
        GarteNorViewModel::class.java,
        R.layout.payment_beneficiary_add_fragment
    ) {

    override val screen: Screen get() = Screen.PAYMENT_ADD_ACCOUNT

    private val navArgs by lazy {
        GarteNorFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * This is a Lazy object rather than a delegate, so the adapter is built on the first
     * adapter.value read in onViewCreated, when viewModel is available.
     */
    val adapter = lazy {
        BeneficiaryAdapter(
            viewModel = viewModel,
            lifecycleOwnerProvider = ViewLifecycleOwnerProvider(this),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val component = DaggerBankTransferComponent(appComponent, null)
        val tracker = component.appComponent.eventTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        eventTracker = tracker
        viewModelFactory = component.viewModelFactory()
        val factory = component.appComponent.componentFactory()
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = factory

        super.onCreate(savedInstanceState)

        // Runs after super.onCreate, once viewModelFactory has been assigned, since all three
        // values are written into view model state.
        viewModel.run {
            val beneficiary = navArgs.beneficiaryId
            val quote = navArgs.quoteId
            val type: PaymentType = navArgs.paymentType
            firstNameState.setValue(quote)
            lastNameState.setValue(beneficiary)
            paymentTypeState.setValue(type)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setViewModel(this@GarteNorFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner

            recyclerView.adapter = adapter.value
            // The navigation icon goes through the activity's back handling rather than through
            // the view model.
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        viewModel.run {
            observeData(itemsState, ListObserver(this@GarteNorFragment))
            observeData(beneficiaryIdEvent) { beneficiaryId: String ->
                // Hands the new beneficiary id back to the previous screen
                val savedStateHandle = NavHostFragment.findNavController(this@GarteNorFragment)
                    .previousBackStackEntry
                    ?.savedStateHandle
                savedStateHandle?.set("beneficiary-id", beneficiaryId)
                // A missing previous entry only produces a log line. navigateUp below still runs,
                // so the id is lost.
                if (savedStateHandle == null) {
                    Logger.e("Failed to setSavedStateHandleValue as resolved backStackEntry is null")
                }
                NavHostFragment.findNavController(this@GarteNorFragment).navigateUp()
            }
            observeData(pickerEvent) {
                // The pair carries the currently selected key, which may be null, and the property
                // whose options are offered.
                val resultKey: String? = it.first
                val beneficiaryProperty: BeneficiaryProperty = it.second
                navigateSafely(
                    ToPaymentPropertyPickerAction(
                        key = beneficiaryProperty.key,
                        title = beneficiaryProperty.name,
                        selected = resultKey,
                        items = (beneficiaryProperty.selectOptions ?: emptyList()).toTypedArray()
                    )
                )
            }
        }
        val handler = SelectionHandler(this)
        val savedStateHandle = NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
        val resultData = savedStateHandle?.getLiveData<Any>("PaymentPropertyPickerFragment.result")
        resultData?.observe(viewLifecycleOwner, NavigationObserver(handler, resultData))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
