package app.base

import android.os.Bundle
import android.view.View
import app.applicant.ErrorParams
import app.ui2.BaseFragment
import app.ui2.BaseViewModel
import com.ixrevan.sns.core.data.model.SNSException

/**
 * Base of the identity-check error screens. The screen's button posts an action on the view
 * model's actionEvent: after a network failure the user goes back to the screen that failed to
 * try again; any other failure ends the flow.
 */
abstract class BaseErrorFragment<VM : BaseViewModel> : BaseFragment<VM>() {

    abstract val errorParams: ErrorParams

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.actionEvent.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled() ?: return@observe
            val params = errorParams
            if (params is ErrorParams.Failure && params.error is SNSException.Network && parentFragmentManager.backStackEntryCount > 0) {
                parentFragmentManager.popBackStack()
            } else {
                closeHost()
            }
        }
    }
}
