/*
 * Drives the screen where a signed-in user enters a new email to rebind to. After injection, the
 * fragment binds EmailRebindViewModel to the layout and immediately focuses the email field with
 * the keyboard shown. When the view model emits a token event, the keyboard is hidden where the
 * platform allows it. The fragment then navigates to the one-time-password step with that token.
 */
package tech.prirelix.global.auth.signin.email

import app.analytics.screen.Screen
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import app.binding3.EmailInputBaseBinding
import di.DaggerAuthComponent
import email.EmailRebindToOtpAction
import app.analytics.EmailRebindViewModel
import extensions.hideKeyboard
import extensions.showKeyboard
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.education.quiz.completion.QuizCompletionFragment

internal class EmailRebindFragment :
    BaseOnboardingFragment<EmailRebindViewModel, EmailInputBaseBinding>(
        EmailRebindViewModel::class.java,
        R.layout.auth_rebind_email_fragment,
    ) {

    override val screen: Screen = Screen.AUTH_REBIND_EMAIL

    /**
     * Each call has a side effect: it hides the keyboard on the email field. It also requires the
     * binding to exist when the base class calls it.
     */
    override fun isQuizCompletion(): Boolean {
            binding3.emailEditText.hideKeyboard()
            return (this as Any) is QuizCompletionFragment
        }
    override fun getTitleRes(): Int = R.string.auth_label_emailAddress

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerAuthComponent.builder()
            .appComponent(MainApplication.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding3) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@EmailRebindFragment.viewModel
            // Focus and keyboard are requested right away in onViewCreated, without the short
            // delay the residence screen uses.
            emailEditText.requestFocus()
            emailEditText.showKeyboard()
        }
        observeData(viewModel.tokenEvent) {
            with(binding) {
                // WindowInsetsController exists only from API 30, so on older devices the IME
                // stays up here and is not hidden before navigation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    root.windowInsetsController?.hide(WindowInsets.Type.ime())
                }
            }
            // Navigation happens right after the IME hide request, which is asynchronous, so the
            // keyboard may still be animating away.
            navigateSafely(
                EmailRebindToOtpAction(
                    it
                )
            )
        }
    }
}
