/*
 * Shows the crypto privacy-policy consent screen. It uses the same component setup as the
 * dashboard, and all dependencies are assigned before super.onCreate. Once the view exists, it
 * binds the view model and lifecycle owner and wires the toolbar back button. It turns one phrase
 * inside each checkbox label into a tappable link that fires an action on this fragment.
 * Navigation events from the view model go to PrivacyPolicyNavObserver for as long as the view
 * lifecycle lasts.
 */
package tech.prirelix.global.feature.cryptoWallet.privacyPolicy

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import app.analytics.screen.Screen
import app.ui.base.BaseBindingFragment
import app.defaults2.CryptoDashboardComponentBuilder
import cryptobinding.PrivacyPolicyBinding
import cybelor.DispatchingClickListener
import app.lifecycle.MainApplication
import policy.OpenPrivacyPolicyAction
import policy.OpenTermsOfUseAction
import policy.PrivacyPolicyNavObserver
import provider.factory.PrivacyPolicyViewModel
import app.ui.util.TextFormatter
import java.util.Objects
import tech.prirelix.global.R

class PrivacyPolicyFragment : BaseBindingFragment<PrivacyPolicyViewModel, PrivacyPolicyBinding>(
        viewModelClass = PrivacyPolicyViewModel::class.java,
        layoutRes = R.layout.privacy_policy_fragment
) {

    override val screen: Screen get() = Screen.CRYPTO_PRIVACY_POLICY

    override fun onCreate(savedInstanceState: Bundle?) {
        val baseComponent = MainApplication.appComponent()
        val component = CryptoDashboardComponentBuilder(baseComponent, null)

        // These fields must be in place before super.onCreate, because the base fragment is
        // created with them.
        listenerRegistry = Objects.requireNonNull(baseComponent.eventTracker(),
                "Cannot return null from a non-@Nullable component method")
        viewModelFactory = component.createMapFactory()
        navigatorFactory = Objects.requireNonNull(baseComponent.navigatorFactory(),
                "Cannot return null from a non-@Nullable component method")

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            this.viewModel = this@PrivacyPolicyFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener(DispatchingClickListener(this@PrivacyPolicyFragment, 16))

            // The makeClickableSpan call makes the terms-of-use label inside the agreement
            // sentence clickable, and a tap on it runs OpenPrivacyPolicyAction.
            agreeText.text = TextFormatter.makeClickableSpan(
                    fullText = getString(R.string.crypto_checkbox_agreeToPrivacyPolicy),
                    pieceToClick = getString(R.string.crypto_label_termsOfUse), OpenPrivacyPolicyAction(this@PrivacyPolicyFragment))

            // Here the risks label inside the crypto-info sentence is the clickable piece, and a
            // tap on it runs OpenTermsOfUseAction.
            riskText.text = TextFormatter.makeClickableSpan(
                    fullText = getString(R.string.crypto_checkbox_knowInfoOfCrypto),
                    pieceToClick = getString(R.string.crypto_label_risks), OpenTermsOfUseAction(this@PrivacyPolicyFragment))

            // Without LinkMovementMethod a TextView does not pass taps to its ClickableSpans, so
            // both links would do nothing.
            agreeText.movementMethod = LinkMovementMethod.getInstance()
            riskText.movementMethod = LinkMovementMethod.getInstance()
        }

        // observeData is called after the binding is set up, so navigation events arrive once the
        // views and click handlers already exist.
        observeData(viewModel.navigationEvents, PrivacyPolicyNavObserver(this))
    }
}
