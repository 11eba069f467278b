/*
 * Mutable state for one quiz row, which QuizListAdapter refills on every bind and hands to the
 * card binding. Every field is null until the first bind.
 */
package education.quiz.list

import android.content.res.Resources
import androidx.annotation.DrawableRes
import app.education.Quiz
import format.AmountFormatter

class QuizItemState(val theme: Resources.Theme, val strings: AmountFormatter) {
    var item: Quiz? = null
    var title: String? = null
    var subtitle: String? = null
    @DrawableRes
    var iconRes: Int? = null
    /**
     * Always set as the opposite of isCompleted, from quiz.status.
     */
    var isIncomplete: Boolean? = null
    var isCompleted: Boolean? = null
    var earnWittsText: String? = null
    var earnedWittsText: String? = null
}
