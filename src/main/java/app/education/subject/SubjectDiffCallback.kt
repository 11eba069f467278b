/*
 * Treats two subjects as the same row when their ids match, and as unchanged only when they
 * compare equal.
 */
package app.education.subject

import androidx.recyclerview.widget.DiffUtil
import app.education.Subject

class SubjectDiffCallback : DiffUtil.ItemCallback<Subject>() {
    override fun areItemsTheSame(oldItem: Subject, newItem: Subject) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Subject, newItem: Subject) = oldItem == newItem
}
