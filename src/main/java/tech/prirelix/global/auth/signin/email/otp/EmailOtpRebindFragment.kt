/*
 * Drives the email code step of a rebind. EmailOtpRebindFragment takes an email and an otp token
 * from its arguments and puts them into EmailOtpRebindViewModel. When the submit button is
 * pressed, it sends the code typed into the pin view to the view model. When the view model's
 * rebindToken emits, the fragment hides the keyboard and moves to the passcode step carrying that
 * token. Dependencies are assigned in onCreate before the base class sets up, and the arguments
 * are read from the bundle only on first use in onViewCreated.
 */
package tech.prirelix.global.auth.signin.email.otp

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.ui.base.BaseOnboardingFragment
import app.di.component.TransactionDetailsView
import config.keyboardDelay
import app.binding3.PinCodeBinding as AuthCommonOtpContentBinding
import emailotp.ActionEmailOtpRebindToPasscode
import emailotp.EmailOtpRebindFragmentArgs
import emailotp.EmailOtpRebindViewModel
import authdi.AuthComponentFactory
import java.util.Objects
import app.view.util.WindowInsetsUtils.hideKeyboard
import app.fragment.navigateSafely as navigateForward
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken
import core.DependencyHolder
import util.showKeyboard

class EmailOtpRebindFragment :
    BaseOnboardingFragment<EmailOtpRebindViewModel, AuthCommonOtpContentBinding>(
        EmailOtpRebindViewModel::class.java,
        R.layout.auth_common_otp_content
    ) {

    override val screen: Screen
        get() = Screen.AUTH_REBIND_EMAIL_OTP

    /**
     * Each lazy property calls argsFromBundle on its own, so the bundle is parsed twice and both
     * reads check both keys; a bundle holding only "email" makes even emailArg throw for the
     * missing otpToken.
     */
    private val emailArg: String by lazy { argsFromBundle().email }

    private val otpTokenArg: String by lazy { argsFromBundle().otpToken }

    override fun getTitleRes() = R.string.auth_title_emailOtpVerification

    // Reads and validates the navigation arguments passed to this screen.
    private fun argsFromBundle(): EmailOtpRebindFragmentArgs {
        val bundle = requireArguments()
        // The class loader is set before the first read, as Bundle uses it when it unparcels its
        // contents.
        bundle.classLoader = EmailOtpRebindFragmentArgs::class.java.classLoader
        // A key that is absent and a key that holds null are separate failures, each with its own
        // message.
        if (!bundle.containsKey("email")) {
            throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
        }
        val email = bundle.getString("email")
            ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        if (!bundle.containsKey("otpToken")) {
            throw IllegalArgumentException("Required argument \"otpToken\" is missing and does not have an android:defaultValue")
        }
        val otpToken = bundle.getString("otpToken")
            ?: throw IllegalArgumentException("Argument \"otpToken\" is marked as non-null but was passed a null value.")
        return EmailOtpRebindFragmentArgs(email, otpToken)
    }

    // Injects the base fragment's dependencies before it is set up.
    override fun onCreate(bundle: Bundle?) {
        val appComponent = DependencyHolder.appComponent()
        val component = AuthComponentFactory.create(appComponent, TransactionDetailsView::class.java, appComponent, null)
        // requireNonNull turns a null from the component into a NullPointerException with this
        // message instead of leaving the field null.
        screenTracker = Objects.requireNonNull(
            component.appComponent.screenTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.appComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        loadingHandler = Objects.requireNonNull(
            component.appComponent.loadingHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        // super.onCreate comes last so the tracker, factory and handlers are already set when the
        // base class runs its own creation.
        super.onCreate(bundle)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(contentBinding) {
            // Binding to viewLifecycleOwner ties the layout's observed values to the view, which
            // can be destroyed while the fragment stays on the back stack.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@EmailOtpRebindFragment.viewModel)
            with(this@EmailOtpRebindFragment.viewModel) {
                // Arguments are pushed into the view model on every view creation, so a recreated
                // view starts from the same email and token.
                email.setValue(emailArg)
                otpToken.setValue(otpTokenArg)
                // navigate(token) is called only from here, so leaving this screen depends on the
                // view model emitting a rebind token.
                observe(rebindToken) { navigate(it!!) }
            }
            // The button does not navigate by itself; navigate() only hands the code to the view
            // model, and the screen changes when rebindToken answers.
            submitButton.setOnClickListener {
                navigate()
            }
            with(pinView) {
                // The keyboard opens on the pin view after keyboardDelay(), so the code can be
                // typed at once.
                showKeyboard(this, keyboardDelay())
            }
        }
    }

    private fun navigate(rebindToken : EmailOtpRebindToken) {
        // The keyboard is hidden before the transition so it does not stay open over the passcode
        // screen.
        hideKeyboard(contentBinding.pinView)
        navigateForward(ActionEmailOtpRebindToPasscode(rebindToken))
    }

    private fun navigate() {
        val otpEt = contentBinding.pinView
        // There is no local check on the text: whatever is typed, even nothing, goes to
        // updateState as is.
        val otpCode = otpEt.text.toString()
        viewModel.updateState(otpCode)
    }
}
