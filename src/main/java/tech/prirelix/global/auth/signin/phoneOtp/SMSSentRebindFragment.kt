/*
 * Shows the notice that a verification SMS was sent during rebind, building on
 * BaseOtpSentFragment. When the view model's completionEvent fires, it navigates to SMS validation
 * and passes on the email OTP rebind token received in its own arguments.
 */
package tech.prirelix.global.auth.signin.phoneOtp

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import di.DaggerRebindComponent
import app.fragment.navigateSafely
import app.auth.rebind.SmsSentRebindFragmentArgs as SMSSentRebindFragmentArgs
import app.auth.rebind.ToSmsValidationDirections
import app.auth.registration.BaseOtpSentFragment
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken

class SMSSentRebindFragment : BaseOtpSentFragment() {

    override val screen = Screen.AUTH_SMS_REBIND_SENT

    /**
     * The token is read lazily and is needed only when completionEvent fires.
     */
    private val emailOtpRebindToken: EmailOtpRebindToken by lazy {
        SMSSentRebindFragmentArgs.fromBundle(requireArguments()).emailOtpRebindToken
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the base class finds its dependencies set.
        DaggerRebindComponent.builder()
            .appComponent(MainApplication.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This replaces whatever message text the shared base layout would otherwise show.
        binding.messageText.text = getString(R.string.auth_label_verificationSMSSent)
        observeData(viewModel.completionEvent) {
            navigateSafely(ToSmsValidationDirections(emailOtpRebindToken))
        }
    }
}
