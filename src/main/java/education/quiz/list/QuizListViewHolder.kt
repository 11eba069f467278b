/*
 * Holds one quiz row's card binding and the shared CardStackViewModel.
 */
package education.quiz.list

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import app.binding5.CardBinding
import format.AmountFormatter

class QuizListViewHolder(val binding: CardBinding,
                         val viewModel: CardStackViewModel,
                         theme: Resources.Theme,
                         strings: AmountFormatter) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created once per holder from theme and strings, so each rebind overwrites this same object.
     */
    val itemState = QuizItemState(theme, strings)
}
