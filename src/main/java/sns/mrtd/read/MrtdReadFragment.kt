/*
 * Drives the chip reading screen: the view model is built by MrtdReadViewModelFactory from the
 * fragment's arguments, and once the view exists its uiState is observed by a StateObserver and
 * the first Listening state is requested. View properties search the current view on each access,
 * so they yield null whenever there is no view. PhoneAnimationStarter stores its running animation
 * in animatorSet, which onDestroyView cancels after telling the host activity to go inactive.
 */
package sns.mrtd.read

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.os.Bundle
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import host.ActivityCallback
import app.ui.observers.StateObserver
import app.ui2.ActionObservingFragment
import com.ixrevan.sns.core.widget.SNSDotsProgressView
import androidx.transition.AutoTransition
import androidx.transition.Fade
import androidx.transition.TransitionSet
import tech.prirelix.global.R

internal class MrtdReadFragment : ActionObservingFragment<MrtdReadViewModel>() {
    override val layoutId: Int = R.layout.sns_fragment_mrtd_read

    /**
     * Scoped to this fragment itself; its arguments become the SavedStateHandle defaults, which is
     * where the view model finds ARGS_IDDOCTYPE.
     */
    override val viewModel: MrtdReadViewModel by viewModels({ this }) {
        MrtdReadViewModelFactory(this, serviceContainer(), arguments)
    }

    /**
     * Each access runs findViewById anew, so no stale view is held after onDestroyView, but
     * callers must handle null.
     */
    val contentView: ViewGroup?
        get() = view?.findViewById(R.id.sns_content)

    val progressView: SNSDotsProgressView?
        get() = view?.findViewById(R.id.sns_reading_progress)

    val hintView: TextView?
        get() = view?.findViewById(R.id.sns_hint)

    val instructionsGroup: Group?
        get() = view?.findViewById(R.id.sns_instructions)

    val nfcIcon: ImageView?
        get() = view?.findViewById(R.id.sns_nfc_icon)

    val phoneIcon: ImageView?
        get() = view?.findViewById(R.id.sns_phone)

    val primaryButton: Button?
        get() = view?.findViewById(R.id.sns_primary_button)

    val secondaryButton: Button?
        get() = view?.findViewById(R.id.sns_secondary_button)

    val statusIcon: ImageView?
        get() = view?.findViewById(R.id.sns_status)

    val subtitleView: TextView?
        get() = view?.findViewById(R.id.sns_subtitle)

    val titleView: TextView?
        get() = view?.findViewById(R.id.sns_title)

    /**
     * A host activity that is not an ActivityCallback is left untouched.
     */
    fun onClose() {
        (activity as? ActivityCallback)?.setActive(false)
    }

    /** Leaving the screen stops the host's chip reading. */
    override fun onDestroyView() {
        onClose()
        // The phone animation repeats forever, so it must be cancelled here or it keeps driving a
        // detached view; this runs before super while the view still exists.
        animatorSet?.cancel()
        animatorSet = null
        super.onDestroyView()
    }

    /**
     * Text views fade in and out, while the remaining controls move or resize with AutoTransition.
     */
    val visibilityGroups = TransitionSet().apply {
        addTransition(
            Fade().apply {
                mode = Fade.IN or Fade.OUT
                addTarget(R.id.sns_title)
                addTarget(R.id.sns_subtitle)
                addTarget(R.id.sns_hint)
            },
        )
        addTransition(
            AutoTransition().apply {
                addTarget(R.id.sns_instructions)
                addTarget(R.id.sns_status)
                addTarget(R.id.sns_nfc_icon)
                addTarget(R.id.sns_reading_progress)
                addTarget(R.id.sns_primary_button)
                addTarget(R.id.sns_secondary_button)
            },
        )
    }

    override fun onViewCreated(
        view: View,
        savedState: Bundle?,
    ) {
        super.onViewCreated(view, savedState)

        // Bound to viewLifecycleOwner, so the observer goes away with the view and is added again
        // when the view is recreated.
        viewModel.uiState.observe(viewLifecycleOwner, StateObserver(this, 2))

        // Runs on every view creation, so coming back to this screen restarts from Listening, even
        // after an error.
        viewModel.onFinished()
    }

    var animatorSet: Animator? = null

    companion object {
        const val DEFAULT_STATE = 0
    }
}
