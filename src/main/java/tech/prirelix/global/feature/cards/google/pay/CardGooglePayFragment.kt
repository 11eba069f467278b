/*
 * Adds a card to the TapAndPay wallet and reports the outcome. The cardId and accountId arguments
 * are checked and parsed lazily, then written into the view model after super.onCreate.
 * onViewCreated binds the view and routes the provisioning, resume, add-click and result events to
 * callback objects. It also registers a wallet data-changed listener, which onDestroyView removes.
 * handleActivityResult reacts to request codes 1401 and 1400: it marks the token created, posts a
 * failure result, or relaunches the wallet-details job.
 */
package tech.prirelix.global.feature.cards.google.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics.screen.Screen
import app.googlepay.CardGooglePayFragmentArgs
import app.googlepay.CardGooglePayViewModel
import app.googlepay.GooglePayCreateCall
import app.googlepay.GooglePayResultHandler
import app.googlepay.GooglePayStatusCall
import app.googlepay.GooglePayTokenCall
import app.googlepay.TapAndPayDataChangedListener
import app.lifecycle.MainApplication
import app.logging.Logger
import app.order.navigation.ScreenComponent
import app.ui.base.BaseBindingFragment
import app.ui.util.getThemeString
import app.wrap.SavedStateHolder
import com.google.android.gms.tapandpay.TapAndPay
import java.util.Objects
import tech.prirelix.global.R
import app.databinding6.AppBarBaseBinding as CardGooglePayFragmentBinding
import tech.prirelix.global.domain.entity.card.AddCardGooglePayResult

class CardGooglePayFragment :
    BaseBindingFragment<CardGooglePayViewModel, CardGooglePayFragmentBinding>(CardGooglePayViewModel::class.java, R.layout.card_google_pay_fragment) {

    private val args: CardGooglePayFragmentArgs by lazy {
        val bundle = requireArguments()
        // The bundle's class loader is set before any value is read, so its contents unmarshal
        // with the app's loader.
        bundle.classLoader = CardGooglePayFragmentArgs::class.java.classLoader
        // Each key is checked twice. A missing key and a key holding null both throw
        // IllegalArgumentException, but with different messages.
        if (!bundle.containsKey("cardId")) {
            throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
        }
        val cardId = bundle.getString("cardId")
            ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
        if (!bundle.containsKey("accountId")) {
            throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
        }
        val accountId = bundle.getString("accountId")
            ?: throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
        CardGooglePayFragmentArgs(cardId, accountId)
    }

    /**
     * Created once with the fragment, so the same instance is registered in onViewCreated and
     * removed in onDestroyView.
     */
    private val tapAndPayListener: TapAndPay.DataChangedListener = TapAndPayDataChangedListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val component = ScreenComponent(SavedStateHolder(this), appComponent)
        screenTracker = Objects.requireNonNull(
            appComponent.screenTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            appComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // The view model receives accountId in its cardTitle field, as the code stands.
            cardId.setValue(args.cardId)
            cardTitle.setValue(args.accountId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setViewModel(this@CardGooglePayFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }

        observeData(viewModel.provisioningRequestEvent, GooglePayCreateCall(this))
        observeData(viewModel.resumeProvisioningEvent, GooglePayTokenCall(this))
        observeData(viewModel.addClickedEvent, GooglePayStatusCall(this))
        observeData(viewModel.addResultEvent, GooglePayResultHandler(this))
        // Registered on every view creation. The matching removal in onDestroyView keeps it to one
        // registration per view lifetime.
        viewModel.walletProvider.registerDataChangedListener(tapAndPayListener)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Results for 1401 that carry no Intent are skipped entirely, RESULT_OK included.
        if (requestCode == 1401 && data != null) {
            when (resultCode) {
                // A cancelled flow changes nothing and posts no result.
                Activity.RESULT_CANCELED -> {}
                Activity.RESULT_OK -> {
                    viewModel.apply {
                        cardTokenCreated()
                    }
                }
                else -> {
                    // Handle failure
                    val addToResult = viewModel.themeLiveData.value
                    addToResult?.let {
                        // Result code 15025 selects the activation-required message. Any other
                        // code, for example 1, selects the generic add-failed message. Both use
                        // the same add-to-Google-Pay title.
                        val failureText = if (resultCode == 15025) {
                            R.string.card_label_addCardToGooglePayActivationRequired
                        } else R.string.card_label_addToGooglePayFailed
                        viewModel.addResultEvent
                            .setValue(AddCardGooglePayResult.Failure(
                                it.getThemeString(R.string.card_label_addCardToGooglePay),
                                it.getThemeString(failureText)
                            ))
                    } ?: Logger.error("Could not handle tokenization failure: unexpected null theme value")
                }
            }
        }
        // This is checked separately from 1401. The codes differ, so at most one branch runs per
        // call.
        if (requestCode == 1400) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.apply {
                    // The wallet-details job runs in viewModelScope under the key
                    // "getWalletDetails" and calls observeWalletDetails(true). It starts only on
                    // RESULT_OK.
                    jobs.launch("getWalletDetails", viewModelScope) { observeWalletDetails(true) }
                }
            }
        }
        // Returns false for every request code, whether or not one of the branches above handled
        // it.
        return false
    }

    override fun onDestroyView() {
        // The listener is removed before the base class tears down the view, mirroring its
        // registration in onViewCreated.
        viewModel.walletProvider.removeDataChangedListener(tapAndPayListener)
        super.onDestroyView()
    }

    /**
     * The screen identity this fragment reports is CARD_CARD_GOOGLE_PAY_SCREEN.
     */
    override val screen: Screen = Screen.CARD_CARD_GOOGLE_PAY_SCREEN

    companion object {
    }
}
