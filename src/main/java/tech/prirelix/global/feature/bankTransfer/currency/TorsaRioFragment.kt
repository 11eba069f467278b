/*
 * Lets the user pick a currency for the beneficiary country passed in the "country" argument.
 * onCreate injects dependencies and, after super.onCreate, stores that country in the view model.
 * The list is a HeaderFooterAdapter around a CurrencyAdapter, with a header at index 0 that shares
 * the same selection callback. Picking a currency writes it into the previous back stack entry's
 * saved state and navigates up. The back override first leaves the motion layout's search state.
 */
package tech.prirelix.global.feature.bankTransfer.currency

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.recyclerview.adapters.HeaderFooterAdapter
import app.analytics.screen.Screen
import app.ui.base.BaseBindingFragment
import torsario.TorsaRioFragmentArgs
import torsario.TorsaRioViewModel
import torsario.CurrencyListObserver
import torsario.MotionTransitionListener
import torsario.SearchFocusListener
import app.payment.currency.CurrencyAdapter
import currencylist.ListAdapterHolder
import app.binding6.PaymentPayBeneficiaryCurrencyFragmentBinding
import app.form.field.GenericClickListener
import injection.CoreComponentHolder
import java.io.Serializable
import java.util.Currency
import java.util.Objects
import injection.DaggerBankTransferComponent
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.feature.education.quiz.completion.QuizCompletionFragment

class TorsaRioFragment : BaseBindingFragment<TorsaRioViewModel, PaymentPayBeneficiaryCurrencyFragmentBinding>(TorsaRioViewModel::class.java, R.layout.payment_pay_beneficiary_currency_fragment) {

    /**
     * Parsed on first access. It throws IllegalArgumentException if "country" is absent or null,
     * and UnsupportedOperationException if Country is neither Parcelable nor Serializable.
     */
    val countryArgs by lazy {
        val bundle = requireArguments()
        // The class loader is set before any read so a Parcelable Country can be unmarshalled from
        // the bundle.
        if (!bundle.apply { classLoader = TorsaRioFragmentArgs::class.java.classLoader }.containsKey("country")) {
            throw IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(Country::class.java)
            && !Serializable::class.java.isAssignableFrom(Country::class.java)) {
            throw UnsupportedOperationException(Country::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A value of another type here throws ClassCastException rather than the null-argument
        // message.
        val country = bundle.get("country") as Country?
            ?: throw IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.")
        TorsaRioFragmentArgs(country)
    }

    override val screen: Screen = Screen.PAYMENT_PAY_BENEFICIARY_CURRENCY

    // Hands the picked currency back to the previous screen and closes this one
    val onCurrencySelected: (Currency) -> Unit = { currency ->
        NavHostFragment.findNavController(this).previousBackStackEntry!!.savedStateHandle["TorsaRioFragment.result.currency"] = currency
        NavHostFragment.findNavController(this).navigateUp()
    }

    /**
     * Lazy because it needs viewModel, and it is first read in onViewCreated, after onCreate has
     * run.
     */
    val currencyDelegate by lazy { ListAdapterHolder(viewModel, onCurrencySelected) }
    val currencyPicker by lazy { CurrencyAdapter() }
    val adapter by lazy { HeaderFooterAdapter(currencyPicker) }

    override fun isQuizCompletion(): Boolean {
        // While the motion layout is in the search state, back clears the query and focus and
        // returns true instead of proceeding.
        return if (binding.motionLayout.currentState == R.id.search) {
            viewModel.clearSearchQuery()
            binding.searchField.clearFocus()
            true
        }
        else {
            (this as Any) is QuizCompletionFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the payment component
        val coreComponent = CoreComponentHolder.coreComponent()
        Objects.requireNonNull(coreComponent)
        val component = DaggerBankTransferComponent(coreComponent, null)
        val tracker = component.coreComponent.screenTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        screenTracker = tracker
        viewModelFactory = component.viewModelFactory()
        val handler = component.coreComponent.errorHandler()
        Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method")
        errorHandler = handler
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate because it uses viewModel. It repeats on every onCreate,
        // including recreation, resetting selectedCountry from the arguments.
        viewModel.selectedCountry.setValue(countryArgs.country)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.toolbar.setNavigationOnClickListener { navigateUp() }
        binding.clearButton.setOnClickListener(GenericClickListener(this, binding, 1))
        binding.searchField.onFocusChangeListener = SearchFocusListener(binding)
        binding.motionLayout.addTransitionListener(MotionTransitionListener())
        binding.recyclerView.adapter = adapter
        // The list and the header share one callback, so a choice from either returns the currency
        // and closes the screen the same way.
        currencyPicker.onCurrencySelected = onCurrencySelected
        // The header goes in slot 0, so it sits above the currency rows.
        adapter.setHeader(0, currencyDelegate)
        observeData(viewModel.filteredCurrencies, CurrencyListObserver(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
