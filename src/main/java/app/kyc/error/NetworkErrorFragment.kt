/*
 * Shows the network error screen: a warning icon, a title, a subtitle and a retry button, on top
 * of BaseErrorFragment. The view model comes from NetworkErrorViewModelFactory, which receives the
 * fragment's arguments, and errorParams reads the same arguments for the error to report.
 */
package app.kyc.error

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.applicant.CardDetailsViewModel
import app.applicant.ErrorParams
import app.base.BaseErrorFragment
import app.camera.photo.ActionClickListener
import app.service.DefaultLogger
import app.ui.listeners2.SNSStepState
import app.ui.listeners2.setStepState
import com.ixrevan.sns.core.widget.SNSImageView
import tech.prirelix.global.R

internal class NetworkErrorFragment : BaseErrorFragment<NetworkErrorViewModel>() {
    override val viewModel: NetworkErrorViewModel by viewModels {
        NetworkErrorViewModelFactory(this, serviceContainer(), arguments)
    }

    override val errorParams: ErrorParams
        get() {
            // A missing "arg_error" entry or a value of another type yields null here, so Failure
            // then carries a null value.
            val value = arguments?.getSerializable(
                "arg_error") as? CardDetailsViewModel.Error
            return ErrorParams.Failure(value?.value)
        }

    override val layoutId: Int = R.layout.sns_fragment_network_error

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are looked up on this.view after the base setup, and each lookup uses a safe call,
        // so an id missing from the layout just skips that step.
        super.onViewCreated(view, savedInstanceState)
        this.view?.findViewById<SNSImageView>(R.id.sns_error_icon)?.setStepState(
            SNSStepState.PENDING
        )
        this.view?.findViewById<SNSImageView>(R.id.sns_error_icon)?.setImageDrawable(
            DefaultLogger.iconResolver().getIcon(requireContext(), "pictureWarning")
        )
        this.view?.findViewById<TextView>(R.id.sns_error_title)?.setText(resolveString(R.string.sns_oops_network_title))
        this.view?.findViewById<TextView>(R.id.sns_error_subtitle)?.setText(resolveString(R.string.sns_oops_network_html))
        this.view?.findViewById<Button>(R.id.sns_primary_button)?.setText(resolveString(R.string.sns_oops_action_retry))
        this.view?.findViewById<Button>(R.id.sns_primary_button)?.setOnClickListener(ActionClickListener(this, 3))
    }
}
