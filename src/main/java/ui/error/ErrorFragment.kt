/*
 * Shows a fatal-error screen. Once the base class has created the view from layoutId,
 * onViewCreated fills in the icon, the title, the linked subtitle and the go-back button. The view
 * model comes from ErrorViewModelFactory, which gets this fragment's arguments, and errorParams
 * reads the "arg_error" entry from those same arguments to build a Failure.
 */
package ui.error

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.base.BaseErrorFragment
import com.ixrevan.sns.core.widget.SNSImageView
import app.service.DefaultLogger
import app.camera.photo.ViewClickListener
import app.applicant.CardDetailsViewModel
import app.applicant.ErrorParams as ErrorArgs
import app.ui.listeners2.SNSStepState
import app.ui.listeners2.setStepState
import tech.prirelix.global.R
import links.LinkFormatter

class ErrorFragment : BaseErrorFragment<ErrorViewModel>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup goes through getView() and safe calls, so a missing view or id skips that
        // step instead of throwing.
        getView()?.findViewById<SNSImageView>(R.id.sns_error_icon)?.run { setStepState(SNSStepState.REJECTED) }

        getView()?.findViewById<SNSImageView>(R.id.sns_error_icon)?.setImageDrawable(DefaultLogger.iconResolver().getIcon(requireContext(), "pictureFailure"))

        getView()?.findViewById<TextView>(R.id.sns_error_title)?.run { text = LinkFormatter.format(getLocalizedString(R.string.sns_oops_fatal_title), requireContext()) }
        getView()?.findViewById<TextView>(R.id.sns_error_subtitle)?.run { text = LinkFormatter.format(getLocalizedString(R.string.sns_oops_fatal_html), requireContext()) }
        // This runs after the subtitle text has been assigned, and clicks on links in that text
        // are passed to viewModel.onLinkClicked.
        getView()?.findViewById<TextView>(R.id.sns_error_subtitle)?.run { LinkFormatter.bindLinks(this) { viewModel.onLinkClicked(it) } }
        getView()?.findViewById<Button>(R.id.sns_primary_button)?.run { text = getLocalizedString(R.string.sns_oops_action_goBack) }
        getView()?.findViewById<Button>(R.id.sns_primary_button)?.run { setOnClickListener(ViewClickListener(this@ErrorFragment, 1)) }
    }

    override val layoutId: Int = R.layout.sns_fragment_common_error

    /**
     * The view model is created lazily on first access by the factory, which receives this
     * fragment as the saved-state owner and its arguments as the default arguments.
     */
    override val viewModel by viewModels<ErrorViewModel> { ErrorViewModelFactory(this, serviceContainer(), getArguments()) }

    /**
     * A missing "arg_error" or one of another type gives Failure with a null cause, because as?
     * yields null instead of throwing.
     */
    override val errorParams: ErrorArgs get() {
        val error = arguments?.getSerializable("arg_error") as? CardDetailsViewModel.Error
        return ErrorArgs.Failure(error?.value)
    }
}
