/*
 * Shows the result of a confirmation-code request passed in the fragment arguments under "status".
 * onViewCreated maps the response's status string to a numeric id and branches on it. For approved
 * it sets a success icon and message, then closes the host activity after one second. For declined
 * it sets a failure icon and message and shows a try-again button that closes the host. Any other
 * status leaves the screen as laid out, with the button hidden.
 */
package app.observers

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.applicant.form.ConfirmationStatus
import app.applicant.form.RequestCodeResponse
import app.ui.listeners2.SNSStepState
import app.ui.listeners2.setStepState
import app.ui2.ActionObservingFragment
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.presentation.screen.SNSAppActivity
import java.util.Locale
import java.util.concurrent.TimeUnit
import tech.prirelix.global.R

class CheckStatusFragment : ActionObservingFragment<CheckStatusViewModel>() {

    override val viewModel: CheckStatusViewModel by viewModels()

    override fun provideViewModel(): CheckStatusViewModel = viewModel

    override val layoutId: Int = R.layout.sns_fragment_check_status

    /**
     * Looked up on each access, so this is null before the view exists or after it is destroyed;
     * primaryButton works the same way.
     */
    private val statusIcon: ImageView?
        get() = view?.findViewById(R.id.sns_status_icon)

    private val primaryButton: SNSPrimaryButton?
        get() = view?.findViewById(R.id.sns_primary_button)

    /**
     * Does nothing if the host activity isn't an SNSAppActivity.
     */
    private fun closeHostActivity() {
        (activity as? SNSAppActivity)?.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a "status" argument the method returns here, before the button is hidden or
        // given a click listener.
        val response = requireArguments().getParcelable<RequestCodeResponse>("status") ?: return

        // Only the declined branch makes the button visible again.
        primaryButton?.visibility = View.GONE
        primaryButton?.text = localizedText(R.string.sns_confirmation_result_action_tryAgain)
        primaryButton?.setOnClickListener { closeHostActivity() }

        // Status ids start at 1; a status that matches no known name falls back to UNKNOWN_STATUS.
        val statusId = ConfirmationStatus.values().firstOrNull { ConfirmationStatus.getCode(it) == response.status?.lowercase(Locale.ROOT) } ?: UNKNOWN_STATUS

        // Example: a status with id 3 gives 2 and takes the APPROVED branch. An unmatched status
        // gives UNKNOWN_STATUS 5, so 4, which matches neither constant and falls to else.
        when (statusId - 1) {
            APPROVED -> {
                statusIcon?.run { setStepState(SNSStepState.APPROVED) }
                this.view?.findViewById<TextView>(R.id.sns_status_comment)?.run {
                    text = when {
                        // The comparison is case-sensitive, so any identifier type other than
                        // exactly "phone" or "email" gets an empty message.
                        response.identifierType.equals("phone") -> localizedText(R.string.sns_confirmation_result_phone_success_title)
                        response.identifierType.equals("email") -> localizedText(R.string.sns_confirmation_result_email_success_title)
                        else -> ""
                    }
                }
                statusIcon?.setImageResource(R.drawable.sns_ic_success)
                // Posted on the fragment's view, so the close runs on the main thread 1000 ms
                // later.
                view.postDelayed({ closeHostActivity() }, TimeUnit.SECONDS.toMillis(1))
            }

            DECLINED -> {
                statusIcon?.run { setStepState(SNSStepState.REJECTED) }
                this.view?.findViewById<TextView>(R.id.sns_status_comment)?.run {
                    text = when {
                        response.identifierType.equals("phone") -> localizedText(R.string.sns_confirmation_result_phone_failure_title)
                        response.identifierType.equals("email") -> localizedText(R.string.sns_confirmation_result_email_failure_title)
                        else -> ""
                    }
                }
                statusIcon?.setImageResource(R.drawable.sns_ic_fatal)
                primaryButton?.visibility = View.VISIBLE
            }

            else -> Unit
        }
    }

    companion object {
        const val NO_STATUS = 0

        // Ordinals of the status type (status id minus one)
        private const val APPROVED = 2
        private const val DECLINED = 3

        private const val UNKNOWN_STATUS = 5
    }
}
