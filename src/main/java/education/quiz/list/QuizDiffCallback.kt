/*
 * Tells DiffUtil that two quizzes are the same row when their ids match, and that the row is
 * unchanged only when the two are equal by ==.
 */
package education.quiz.list

import androidx.recyclerview.widget.DiffUtil
import app.education.Quiz

class QuizDiffCallback : DiffUtil.ItemCallback<Quiz>() {
    override fun areItemsTheSame(oldItem: Quiz, newItem: Quiz): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Quiz, newItem: Quiz): Boolean {
        return oldItem == newItem
    }

}
