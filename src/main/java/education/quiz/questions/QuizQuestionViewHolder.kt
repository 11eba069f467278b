package education.quiz.questions

import androidx.recyclerview.widget.RecyclerView
import app.binding5.ControlsBindingBase

/**
 * Either callback may be null; the adapter gives every holder the same pair.
 */
class QuizQuestionViewHolder(
    val binding: ControlsBindingBase,
    val onFirstAction: (() -> Unit)?,
    val onSecondAction: (() -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    /** The holder's click as the shared click listener runs it: the first action. */
    @JvmField
    val onClick: (() -> Unit)? = onFirstAction
}
