/*
 * Shows quiz questions as list rows inflated from the question item layout, with changes diffed by
 * the question diff callback. Each bind fills in the question text, a position label and the two
 * answer buttons, whose clicks run the optional actions passed through every holder.
 */
package education.quiz.questions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding5.ControlsBindingBase
import app.education.Question
import tech.prirelix.global.R

class QuizQuestionAdapter(
    val onFirstAction: (() -> Unit)? = null,
    val onSecondAction: (() -> Unit)? = null
) : ListAdapter<Question, QuizQuestionViewHolder>(QuizQuestionDiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizQuestionViewHolder {
        val binding = DataBindingUtil.inflate<ControlsBindingBase>(
            LayoutInflater.from(parent.context),
            R.layout.education_quiz_question_item,
            parent,
            false
        )

        return QuizQuestionViewHolder(binding, onFirstAction, onSecondAction)
    }

    override fun onBindViewHolder(holder: QuizQuestionViewHolder, position: Int) {
        val item = getItem(position)
        val itemCount = itemCount
        with(holder.binding) {
            // Pending binding work runs now, so it lands before the texts set by hand below.
            executePendingBindings()
            textView.text = item.question
            // Position 0 of 5 items gets the arguments "1" and "5".
            titleView.text = root.context.getString(
                R.string.education_label_quizPosition,
                (position + 1).toString(),
                itemCount.toString()
            )

            trueView.setOnClickListener { holder.onFirstAction?.invoke() }
            falseView.setOnClickListener { holder.onSecondAction?.invoke() }
        }
    }
}
