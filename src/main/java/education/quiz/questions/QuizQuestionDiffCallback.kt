/*
 * Tells the list diff that two questions are the same item when their ids match, and unchanged
 * when they are equal by ==.
 */
package education.quiz.questions

import androidx.recyclerview.widget.DiffUtil
import app.education.Question

class QuizQuestionDiffCallback : DiffUtil.ItemCallback<Question>() {

    override fun areItemsTheSame(oldItem: Question, newItem: Question): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Question, newItem: Question): Boolean {
        return oldItem == newItem
    }
}
