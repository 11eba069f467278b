/*
 * Lets the user pick a currency for the beneficiary's country and returns it to the screen that
 * opened this one. The required country argument is read lazily from the bundle and written into
 * the view model right after the base onCreate. The list joins a fixed CurrencyItems block and the
 * currency rows in one composite adapter. A MotionLayout has a search state, entered through the
 * search button or by focusing the field and left through onBackPressed. Both list paths end in
 * onCurrencySelected, which passes the result back through the previous back stack entry.
 */
package tech.prirelix.global.feature.payment.bank.currency

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import adapters.CompositeAdapter
import base.BaseFragment
import torsario.TorsaRioFragmentArgs
import torsario.TorsaRioViewModel
import torsario.SearchTransitionListener
import core.CoreComponent
import currencylist.CurrencyAdapter
import currencylist.CurrencyItems
import databinding.PaymentPayTorsaRioFragmentBinding
import injection.ComponentHolder
import paymentinjection.PaymentComponentBuilder
import app.analytics.screen.Screen
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country
import viewutils.RecyclerViewUtils
import java.io.Serializable
import java.util.Currency
import java.util.Objects

class TorsaRioFragment :
    BaseFragment<TorsaRioViewModel, PaymentPayTorsaRioFragmentBinding>(
        TorsaRioViewModel::class.java,
        R.layout.payment_pay_beneficiary_currency_fragment
    ) {

    override val screen = Screen.PAYMENT_PAY_BENEFICIARY_CURRENCY

    /**
     * Built on first use from requireArguments, so reading it before arguments are set throws. A
     * failed presence check, a null country, or a Country type that is neither Parcelable nor
     * Serializable ends in the exception shown rather than a default.
     */
    private val countryArgs by lazy {
        val bundle = requireArguments()
        if (!io.intercom.android.sdk.activities.b_2.a(TorsaRioFragmentArgs::class.java, bundle, "country")) {
            throw IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(Country::class.java)
            && !Serializable::class.java.isAssignableFrom(Country::class.java)
        ) {
            throw UnsupportedOperationException(
                Country::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val country = bundle.get("country") as Country?
            ?: throw IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.")
        TorsaRioFragmentArgs(country)
    }

    /**
     * The result is stored on the previous entry before popping, because after popBackStack that
     * entry becomes the current one, and the opening screen can read the currency from its
     * savedStateHandle under this key. The double bang throws if there is no previous entry.
     */
    private val onCurrencySelected: (Currency) -> Unit = { currency ->
        findNavController().previousBackStackEntry!!.savedStateHandle
            .set("TorsaRioFragment.result.currency", currency)
        findNavController().popBackStack()
    }

    /**
     * Lazy so the view model is touched only after onCreate has created it.
     */
    private val currencyItems by lazy { CurrencyItems(viewModel, onCurrencySelected) }
    private val currencyAdapter by lazy { CurrencyAdapter() }
    private val concatAdapter by lazy { CompositeAdapter(currencyAdapter) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the payment component
        val coreComponent = ComponentHolder.coreComponent()
        val component = PaymentComponentBuilder.build(coreComponent, CoreComponent::class.java, coreComponent, null)
        appConfig = Objects.requireNonNull(
            component.coreComponent.appConfig(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        eventTracker = Objects.requireNonNull(
            component.coreComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        screenTracker = Objects.requireNonNull(
            component.coreComponent.screenTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
        viewModel.country.value = countryArgs.country
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.setOnMenuItemClickListener(this)
        binding.searchButton.setOnClickListener {
            binding.motionLayout.transitionToState(R.id.search)
            binding.searchEt.requestFocus()
        }

        binding.searchEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.motionLayout.transitionToState(R.id.search)
            }
        }

        binding.motionLayout.addTransitionListener(SearchTransitionListener())
        binding.currenciesRv.adapter = concatAdapter
        RecyclerViewUtils.addDefaultDivider(binding.currenciesRv)
        currencyAdapter.onCurrencyClick = onCurrencySelected
        // Index 0 places the CurrencyItems block above the currency rows, and both report picks
        // through the same onCurrencySelected.
        concatAdapter.addAdapter(0, currencyItems)

        observe(viewModel.currencies) { currencyAdapter.submitList(it) }
    }

    /**
     * In the search state, back resets the view model, drops focus from the field and returns
     * true. In any other state it returns false and leaves the back press to the caller.
     */
    override fun onBackPressed() = with(binding!!.motionLayout) {
        if (currentState == R.id.search) {
            viewModel.reset()
            binding!!.searchEt.clearFocus()
            true
        } else false
    }
}
