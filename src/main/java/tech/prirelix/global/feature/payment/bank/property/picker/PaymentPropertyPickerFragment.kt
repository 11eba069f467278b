/*
 * Shows a searchable list of payment properties passed in through navigation arguments and reports
 * the user's pick through the view model. onCreate wires dependencies. It then seeds the view
 * model's key, its full and filtered property lists and its current selection from the arguments.
 * onViewCreated binds the layout, sets up the toolbar, list and search controls, and subscribes to
 * filtered results, selection and close events. handleBack consumes a back press while search is
 * active, resetting the query first.
 */
package tech.prirelix.global.feature.payment.bank.property.picker

import android.os.Bundle
import android.view.View

import app.analytics.screen.Screen as AnalyticsScreen

import base.BaseBindingFragment

import common.AppComponentHolder
import common.DisplayUtils

import databinding.PaymentPropertyPickerFragmentBinding

import decoration.SpacingItemDecoration

import di.AppComponent

import java.util.Objects

import navigation.NavigateUpListener

import paymentdi.PaymentComponentFactory

import propertylist.PaymentPropertyAdapter

import propertypicker.CloseObserver
import propertypicker.PaymentPropertyPickerFragmentArgs
import propertypicker.PaymentPropertyPickerViewModel
import propertypicker.PropertiesObserver
import propertypicker.PropertySelectedObserver
import propertypicker.SearchTransitionListener

import searchbutton.SearchButtonClickListener

import searchfocus.SearchFocusListener

import tech.prirelix.global.R
import tech.prirelix.global.feature.education.quiz.completion.QuizCompletionFragment

import views.AppBarScrollHelper
import views.RecyclerViewHelper

class PaymentPropertyPickerFragment :
    BaseBindingFragment<PaymentPropertyPickerViewModel, PaymentPropertyPickerFragmentBinding>(
        PaymentPropertyPickerViewModel::class.java,
        R.layout.payment_property_picker_fragment
    ) {

    override val screen: AnalyticsScreen = AnalyticsScreen.PAYMENT_PAY_BENEFICIARY_PROPERTIES

    /**
     * Parsed on first access; requireArguments throws IllegalStateException if the fragment was
     * created without an arguments bundle.
     */
    val args: PaymentPropertyPickerFragmentArgs by lazy {
        PaymentPropertyPickerFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * Built on first access in onViewCreated, after the view model exists, and receives the view
     * model itself.
     */
    private val adapter by lazy {
        PaymentPropertyAdapter(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies through the payment component
        val appComponent = AppComponentHolder.appComponent()
        val component = PaymentComponentFactory.create(appComponent, AppComponent::class.java, appComponent, null)
        val tracker = component.appComponent.tracker()
        // requireNonNull fails fast with a NullPointerException carrying this message instead of
        // storing a null tracker; featureConfig and appConfig are guarded the same way below.
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        this.tracker = tracker
        viewModelFactory = component.viewModelFactory()
        val featureConfig = component.appComponent.featureConfig()
        Objects.requireNonNull(featureConfig, "Cannot return null from a non-@Nullable component method")
        this.featureConfig = featureConfig
        val appConfig = component.appComponent.appConfig()
        Objects.requireNonNull(appConfig, "Cannot return null from a non-@Nullable component method")
        this.appConfig = appConfig
        // Every dependency is assigned before super.onCreate runs, and viewModel is read only
        // after it returns.
        super.onCreate(savedInstanceState)
        val pickerViewModel = viewModel
        val key = args.key
        val selectedValue = args.selectedValue
        // The same list object seeds both properties and filteredProperties, so before any query
        // the filtered list holds every property; with three properties in the arguments, both
        // start with those three.
        val list = args.properties.toList()
        pickerViewModel.key = key
        pickerViewModel.properties.setValue(list)
        pickerViewModel.filteredProperties.setValue(list)
        pickerViewModel.selectedValue.setValue(selectedValue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be non-null here; the !! throws NullPointerException otherwise.
        val pickerBinding = binding!! as PaymentPropertyPickerFragmentBinding
        pickerBinding.viewModel = viewModel
        pickerBinding.lifecycleOwner = viewLifecycleOwner
        AppBarScrollHelper.liftOnScroll(pickerBinding.appBar, pickerBinding.recycler)
        pickerBinding.toolbar.setNavigationOnClickListener(
            NavigateUpListener(this@PaymentPropertyPickerFragment)
        )
        pickerBinding.toolbar.setOnMenuItemClickListener(this@PaymentPropertyPickerFragment)
        pickerBinding.toolbar.title = args.title

        pickerBinding.recycler.adapter = adapter
        RecyclerViewHelper.applyBottomInsets(pickerBinding.recycler)

        pickerBinding.recycler.k(
            SpacingItemDecoration(DisplayUtils.dpToPx(1))
        )

        // Focus is cleared before the focus listener is attached, so this initial clear never
        // reaches SearchFocusListener.
        pickerBinding.searchField.clearFocus()
        pickerBinding.searchButton.setOnClickListener(SearchButtonClickListener(this, pickerBinding))
        pickerBinding.searchField.onFocusChangeListener = SearchFocusListener(pickerBinding)
        pickerBinding.searchController.g(SearchTransitionListener())

        observeData(viewModel.filteredProperties, PropertiesObserver(this))
        observeData(viewModel.propertySelected, PropertySelectedObserver(this))
        observeData(viewModel.closeEvent, CloseObserver(this))
    }

    override fun handleBack(): Boolean {
        val pickerBinding = binding!! as PaymentPropertyPickerFragmentBinding
        val stopped: Boolean
        // While the search controller sits in the search state, a back press resets the query,
        // drops focus from the search field and reports the press as handled.
        if (pickerBinding.searchController.currentState == R.id.search) {
            viewModel.resetQuery()
            (binding!! as PaymentPropertyPickerFragmentBinding).searchField.clearFocus()
            stopped = true
        } else {
            stopped = (this as Any) is QuizCompletionFragment
        }
        return stopped
    }
}
