/*
 * Shows the screen where the user types a verification code sent to a phone or email, taking the
 * request's result from the arguments and putting it on the view model. On view creation it fills
 * the texts from that result, sends the finished pin to CheckCodeViewModel.checkCode, and lets the
 * resend label call sendVerification. It also starts CodeResendTimer, which disables the same
 * label and changes its text. Check outcomes come back through view model LiveData observed with
 * the view's lifecycle. onCreate must run before anything reads the lazy timer or code type, since
 * both read the response.
 */
package app.observers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.applicant.form.RequestCodeResponse
import app.camera.photo.FeatureEventObserver
import app.ui2.ActionObservingFragment
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.core.widget.pincode.SNSSquarePinField
import focus.FocusRequest
import focus.WindowFocusListener
import java.util.concurrent.TimeUnit
import tech.prirelix.global.R
import widget.PinField.SNSOnPinCompleteListener

internal class CheckCodeFragment : ActionObservingFragment<CheckCodeViewModel>() {

    companion object {
        /**
         * Countdown step: the resend label is updated once per second.
         */
        private val RESEND_DELAY_MILLIS: Long = TimeUnit.SECONDS.toMillis(1)
    }

    override val viewModel: CheckCodeViewModel by viewModels {
        StatusViewModelFactory(
            this,
            services(),
            arguments
        )
    }

    /**
     * Lazy, so it is built once per fragment from the response's resend wait, or 60 seconds when
     * that is absent; a wait of 30 gives a 30000 ms timer ticking every 1000 ms.
     */
    val countdownTimer: CodeResendTimer by lazy {
        CodeResendTimer(
            this,
            TimeUnit.SECONDS.toMillis(viewModel.response.timeToResendInSec ?: 60L),
            RESEND_DELAY_MILLIS
        )
    }


    /**
     * Matches the lowercased identifierType against each entry's value. A null type or no match
     * gives UNKNOWN, which leaves the title and subtitle as laid out and makes the resend click do
     * nothing.
     */
    val codeType: ValidationIdentifierType by lazy {
        ValidationIdentifierType.values().firstOrNull { it.value == viewModel.response.identifierType?.lowercase() }
            ?: ValidationIdentifierType.UNKNOWN
    }

    override val layoutId: Int = R.layout.sns_fragment_check_verification_code

    /**
     * Looked up on each access, so these getters return null before the view exists or after it is
     * destroyed; CodeResendTimer relies on resendView for the same reason.
     */
    val otpLayout get() = view?.findViewById<TextInputLayout>(R.id.sns_otp_view)

    val pinField get() = view?.findViewById<SNSSquarePinField>(R.id.sns_pin_code)

    val resendView get() = view?.findViewById<TextView>(R.id.sns_resend_verification_code)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments lack a RequestCodeResponse under this key. The response must be
        // set here, before the view model's methods or the lazy fields use it.
        viewModel.response = requireArguments().get("RESULT") as RequestCodeResponse
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null code length returns from the whole method, so in that case no texts, listeners,
        // timer or observers are set up.
        pinField?.setNumberOfFields(viewModel.response.verificationCodeLength ?: return)
        view.findViewById<TextView>(R.id.sns_powered)?.text = text(R.string.sns_general_poweredBy)
        when (codeType) {
            ValidationIdentifierType.PHONE -> {
                view.findViewById<TextView>(R.id.sns_title)
                    ?.setText(text(R.string.sns_confirmation_code_phone_title))
            }

            ValidationIdentifierType.EMAIL -> {
                view.findViewById<TextView>(R.id.sns_title)
                    ?.setText(text(R.string.sns_confirmation_code_email_title))
            }

            else -> Unit
        }
        // The subtitle's placeholder is the code type's value in braces, replaced by the
        // identifier, or by nothing if the identifier is null.
        when (codeType) {
            ValidationIdentifierType.PHONE -> {
                view.findViewById<TextView>(R.id.sns_subtitle)?.setText(
                    text(R.string.sns_confirmation_code_phone_subtitle).toString().replace(
                        "{" + codeType.value + "}",
                        viewModel.response.identifier ?: ""
                    )
                )
            }

            ValidationIdentifierType.EMAIL -> {
                view.findViewById<TextView>(R.id.sns_subtitle)?.setText(
                    text(R.string.sns_confirmation_code_email_subtitle).toString().replace(
                        "{" + codeType.value + "}",
                        viewModel.response.identifier ?: ""
                    )
                )
            }

            else -> Unit
        }
        resendView?.setText(text(R.string.sns_confirmation_code_action_resend))
        // Each completed pin triggers a check with the response id, or an empty id if there is
        // none; a new check is not held back while an earlier one is still running.
        pinField?.setOnTextCompleteListener(SNSOnPinCompleteListener listener@{ pinText ->
            viewModel.checkCode(
                viewModel.response.id ?: "",
                pinText
            )
            false
        })
        pinField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears an earlier wrong-code error as soon as the user edits the pin.
                otpLayout?.setError(null)
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
        resendView?.setOnClickListener {
            // Only phone and email codes can be resent; an unknown type or a missing identifier
            // ends the click without a request.
            val field = when (codeType) {
                ValidationIdentifierType.PHONE -> "phone"
                ValidationIdentifierType.EMAIL -> "email"
                else -> return@setOnClickListener
            }
            viewModel.sendVerification(
                field,
                viewModel.response.identifier ?: return@setOnClickListener
            )
        }
        // While the timer runs, each tick disables the label and shows the remaining time; when it
        // finishes, the label is enabled again.
        countdownTimer.start();
        // Focus the pin field now, or once its window gains focus
        pinField?.let { field ->
            field.requestFocus()
            // When the window already has focus and requestFocus took effect, a FocusRequest is
            // posted to the view's queue; otherwise WindowFocusListener waits until the window
            // gains focus.
            if (field.hasWindowFocus()) {
                if (field.isFocused) {
                    field.post(FocusRequest(field, 0))
                }
            } else {
                field.viewTreeObserver.addOnWindowFocusChangeListener(WindowFocusListener(field))
            }
        }
        viewModel.sendCodeResult.observe(viewLifecycleOwner, FeatureEventObserver(this, 1))
        // The checked code's status: a wrong code clears the pin and shows the error; an approved
        // or declined confirmation opens the status screen (ChangeDispatcher kind 0).
        viewModel.checkCodeResult.observe(viewLifecycleOwner, ChangeDispatcher(this, 0))
        viewModel.checkCodeError.observe(viewLifecycleOwner) {
            // Shows the error on the layout until the next pin edit clears it.
            otpLayout?.setError(text(R.string.sns_confirmation_code_error).toString())
        }
    }

}
