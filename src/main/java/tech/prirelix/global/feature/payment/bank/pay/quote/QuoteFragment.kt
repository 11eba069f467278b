/*
 * Runs the quote step of a bank payment, where amounts, countries, currencies and a funding
 * account are chosen. onCreate fills in the base fragment's dependencies and calls the base
 * onCreate. It then sets stepTwoMode from whether a beneficiary id was passed and starts loading
 * data once per fragment instance. onViewCreated binds the layout, forwards amount edits to
 * QuoteViewModel, mirrors its countries, currencies, nominal currency, sending region and quote
 * usage into the binding, and turns its navigation and account-picker events into navigation
 * calls. Picker results come back through LiveData in this destination's saved state, and a
 * "beneficiary-id" result goes to onNewBeneficiaryCreation.
 */
package tech.prirelix.global.feature.payment.bank.pay.quote

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.analytics.screen.Screen
import appbar.liftOnScrollWith
import base.BaseFragment
import core.AppComponent
import coroutines.coroutineScopeOf
import databinding.PaymentBeneficiaryQuoteFragmentBinding
import injection.AppComponentHolder
import navigator.navigateTo
import navigator.setResultListener
import paymentdi.PaymentComponentFactory
import payquote.AccountResultCallback
import payquote.CountriesObserver
import payquote.CountryResultCallback
import payquote.CurrenciesObserver
import payquote.CurrencyResultCallback
import payquote.NominalCurrencyObserver
import payquote.QuoteFragmentArgs
import payquote.QuoteUsageObserver
import payquote.QuoteViewModel
import payquote.SendingRegionObserver
import results.ResultObserver
import tech.prirelix.global.R
import toolbar.NavigateUpListener
import util.bundleOf
import java.util.Objects

class QuoteFragment :
    BaseFragment<QuoteViewModel, PaymentBeneficiaryQuoteFragmentBinding>(
        QuoteViewModel::class.java,
        R.layout.payment_beneficiary_quote_fragment,
    ) {

    override val screen: Screen = Screen.PAYMENT_QUOTE

    /**
     * Built by hand from the arguments bundle. The class loader is set before reading so any
     * parcelled values are read with it. beneficiaryId is null when the key is absent, is stored
     * as null, or holds a non-String value, because getString returns null in each of those cases.
     */
    private val args: QuoteFragmentArgs by lazy {
        val bundle = requireArguments()
        bundle.classLoader = QuoteFragmentArgs::class.java.classLoader
        val beneficiaryId = if (bundle.containsKey("beneficiaryId")) bundle.getString("beneficiaryId") else null
        QuoteFragmentArgs(beneficiaryId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the dependencies of the base fragment.
        val appComponent = AppComponentHolder.component()
        val component = PaymentComponentFactory.create(appComponent, AppComponent::class.java, appComponent, null)
        tracker = Objects.requireNonNull(
            component.appComponent.tracker(),
            "Cannot return null from a non-@Nullable component method",
        )
        viewModelFactory = component.viewModelFactory()
        errorPresenter = Objects.requireNonNull(
            component.appComponent.errorPresenter(),
            "Cannot return null from a non-@Nullable component method",
        )
        dialogPresenter = Objects.requireNonNull(
            component.appComponent.dialogPresenter(),
            "Cannot return null from a non-@Nullable component method",
        )
        super.onCreate(savedInstanceState)

        val quoteViewModel = viewModel
        val beneficiaryId = args.beneficiaryId
        // A missing id gives true, for example arguments without "beneficiaryId"; a given id such
        // as "b1" gives false.
        quoteViewModel.stepTwoMode.value = beneficiaryId == null
        // Started in onCreate rather than onViewCreated, so recreating the view of the same
        // fragment instance does not start it again; getData receives the possibly null id.
        quoteViewModel.runTask(coroutineScopeOf(quoteViewModel), "getData") {
            quoteViewModel.getData(beneficiaryId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding!!

        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        observe(viewModel.navigationDirection) { direction: NavDirections ->
            view.findFocus()?.clearFocus()
            navigateTo(direction)
        }
        observe(viewModel.openAccountPicker) {
            // The account picker graph is opened on the parent fragment's NavController, with
            // showBalance set to true and a null tag; requireParentFragment throws
            // IllegalStateException if this fragment has no parent.
            val fragment = requireParentFragment()
            fragment.findNavController().navigate(
                R.id.feature_account_picker_graph,
                bundleOf("AccountsDialog.showBalance" to true, "AccountsDialog.tag" to null),
                NavOptions.Builder()
                    .setEnterAnim(R.anim.new_flow_enter)
                    .setExitAnim(R.anim.new_flow_exit)
                    .setPopEnterAnim(R.anim.new_flow_pop_enter)
                    .setPopExitAnim(R.anim.new_flow_pop_exit)
                    .build(),
            )
        }
        binding.toolbar.setNavigationOnClickListener(NavigateUpListener(this))
        binding.toolbar.setOnMenuItemClickListener(this)

        binding.appBarLayout.liftOnScrollWith(binding.scrollView)

        observe(viewModel.countries, CountriesObserver(binding))
        observe(viewModel.currencies, CurrenciesObserver(binding))
        // setRawInputType shows a numeric keyboard with a decimal point without replacing the
        // fields' existing key listener.
        binding.sendingRegionEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        binding.receivingAmountEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // Edits in either amount field are passed to the matching view model method as they
        // change.
        binding.sendingRegionEditText.setOnAmountChanged(viewModel::onSendingRegionAmountChanged)
        binding.receivingAmountEditText.setOnAmountChanged(viewModel::onReceivingAmountChanged)
        observe(viewModel.nominalCurrency, NominalCurrencyObserver(binding))
        observe(viewModel.sendingRegion, SendingRegionObserver(binding))
        observe(viewModel.quoteUsage, QuoteUsageObserver(binding))

        // Results left in this destination's saved state by the pickers it opens.
        val countryCallback = CountryResultCallback(this)
        // currentBackStackEntry is asserted non-null here, so this throws NullPointerException if
        // the NavController has no current entry.
        val countryEntry = findNavController().currentBackStackEntry!!
        val countryResult = countryEntry.savedStateHandle.getLiveData<Any>("RESULT_COUNTRY")
        countryResult.observe(viewLifecycleOwner, ResultObserver(countryCallback, countryResult, 2))

        val currencyCallback = CurrencyResultCallback(this)
        val currencyEntry = findNavController().currentBackStackEntry!!
        val currencyResult = currencyEntry.savedStateHandle.getLiveData<Any>("TorsaRioFragment.result.currency")
        // Any observer already attached to the currency result for this view lifecycle owner is
        // removed before the new one is added.
        currencyResult.removeObservers(viewLifecycleOwner)
        currencyResult.observe(viewLifecycleOwner, ResultObserver(currencyCallback, currencyResult, 4))

        val accountCallback = AccountResultCallback(this)
        val accountEntry = findNavController().currentBackStackEntry!!
        val accountResult = accountEntry.savedStateHandle.getLiveData<Any>("AccountsDialog.result.account")
        accountResult.observe(viewLifecycleOwner, ResultObserver(accountCallback, accountResult, 6))

        // A result sent under "beneficiary-id" is passed to onNewBeneficiaryCreation.
        setResultListener("beneficiary-id", viewModel::onNewBeneficiaryCreation)
    }
}
