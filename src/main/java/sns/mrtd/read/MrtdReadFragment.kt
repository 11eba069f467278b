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
import app.core.ActivityCallback
import app.ui.observers.StateObserver
import app.ui2.ActionObservingFragment
import com.ixrevan.sns.core.widget.SNSDotsProgressView
import q4.l_2
import tech.prirelix.global.R

internal class MrtdReadFragment : ActionObservingFragment<MrtdReadViewModel>() {
    override fun getLayoutResId(): Int = R.layout.sns_fragment_mrtd_read

    /**
     * Scoped to this fragment; the fragment's arguments go to the factory as default args, so the
     * view model's SavedStateHandle can read ARGS_IDDOCTYPE.
     */
    override val viewModel: MrtdReadViewModel by viewModels({ this }) {
        MrtdReadViewModelFactory(this, serviceContainer, arguments)
    }

    /**
     * Each getter looks the view up again on every access and yields null while no view exists, so
     * every caller must handle null.
     */
    internal val contentView: ViewGroup?
        get() = view?.findViewById(R.id.sns_content)

    internal val progressView: SNSDotsProgressView?
        get() = view?.findViewById(R.id.sns_reading_progress)

    internal val hintView: TextView?
        get() = view?.findViewById(R.id.sns_hint)

    internal val instructionsGroup: Group?
        get() = view?.findViewById(R.id.sns_instructions)

    internal val nfcIcon: ImageView?
        get() = view?.findViewById(R.id.sns_nfc_icon)

    internal val phoneIcon: ImageView?
        get() = view?.findViewById(R.id.sns_phone)

    internal val primaryButton: Button?
        get() = view?.findViewById(R.id.sns_primary_button)

    internal val secondaryButton: Button?
        get() = view?.findViewById(R.id.sns_secondary_button)

    internal val statusIcon: ImageView?
        get() = view?.findViewById(R.id.sns_status)

    internal val subtitleView: TextView?
        get() = view?.findViewById(R.id.sns_subtitle)

    internal val titleView: TextView?
        get() = view?.findViewById(R.id.sns_title)

    /**
     * Does nothing if the host activity does not implement ActivityCallback.
     */
    override fun onClose() {
        (activity as? ActivityCallback)?.setActive(false)
    }

    /**
     * The title, subtitle and hint ids go in one list; the instructions, status, NFC icon,
     * progress and button ids go in a second.
     */
    internal val visibilityGroups = l_2().apply {
        K(
            nm.a_2().apply {
                L(3)
                b(R.id.sns_title)
                b(R.id.sns_subtitle)
                b(R.id.sns_hint)
            },
        )
        K(
            q4.a_2().apply {
                J(R.id.sns_instructions)
                J(R.id.sns_status)
                J(R.id.sns_nfc_icon)
                J(R.id.sns_reading_progress)
                J(R.id.sns_primary_button)
                J(R.id.sns_secondary_button)
            },
        )
    }

    override fun onViewCreated(
        view: View,
        savedState: Bundle?,
    ) {
        super.onViewCreated(view, savedState)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment survives.
        viewModel.uiState.observe(viewLifecycleOwner, StateObserver(this, 2))

        // Sets Listening on every view creation, so a recreated view starts over from Listening
        // and replaces any Reading or Error state.
        viewModel.onFinished()
    }

    /**
     * Set by PhoneAnimationStarter once it has run; null before that.
     */
    internal var animatorSet: Animator? = null

    companion object {
        const val DEFAULT_STATE = 0
    }
}
