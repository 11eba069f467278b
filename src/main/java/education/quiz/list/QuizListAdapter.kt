/*
 * Shows quizzes in a RecyclerView, using QuizDiffCallback to work out which rows changed when a
 * new list is submitted. onCreateViewHolder inflates a card layout into a QuizListViewHolder.
 * onBindViewHolder writes the quiz's title, category, icon, completion flags and points texts into
 * that holder's reused QuizItemState, then hands the state and the shared CardStackViewModel to
 * the binding.
 */
package education.quiz.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding5.CardBinding
import app.education.Quiz
import app.education.Subject
import app.ui.util.getFormattedThemeString
import format.AmountFormatter
import tech.prirelix.global.R

class QuizListAdapter(val viewModel: CardStackViewModel,
                      val theme: Resources.Theme,
                      val strings: AmountFormatter
) : ListAdapter<Quiz, RecyclerView.ViewHolder>(QuizDiffCallback()) {
    /**
     * Every QuizItemState field is reassigned on each call because holders are recycled; a field
     * left out would show the previous quiz's value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only QuizListViewHolder; another
        // holder type would make it throw ClassCastException.
        holder as QuizListViewHolder
        val quiz = getItem(position)
        holder.itemState.apply {
            item = quiz
            title = quiz.description
            subtitle = quiz.categoryName
            // This when is an expression, so a new Subject.CategoryType value will not compile until
            // it is given an icon.
            iconRes = when (quiz.categoryType) {
                Subject.CategoryType.LOANS -> R.drawable.education_ic_category_loans_purple
                Subject.CategoryType.INTEREST_RATES -> R.drawable.education_ic_category_interest_purple
                Subject.CategoryType.INSURANCE -> R.drawable.education_ic_category_insurance_purple
                Subject.CategoryType.BUDGET_SAVING -> R.drawable.education_ic_category_budget_purple
                Subject.CategoryType.INVESTING -> R.drawable.education_ic_category_investing_purple
                Subject.CategoryType.STOCKS -> R.drawable.education_ic_category_stocks_purple
                Subject.CategoryType.CRYPTO -> R.drawable.education_ic_category_crypto_purple
                Subject.CategoryType.SECURITIES_FUNDS -> R.drawable.education_ic_category_securities_purple
                Subject.CategoryType.HOUSING -> R.drawable.education_ic_category_housing_purple
                Subject.CategoryType.DEFAULT -> R.drawable.education_ic_category_default_purple
            }
            // Only status 1 counts as completed: status 1 gives isIncomplete false and isCompleted
            // true, while 0, 2 or any other value gives the reverse.
            isIncomplete = quiz.status != 1
            isCompleted = quiz.status == 1
            // Both texts use the same points value, formatted by strings.formatInteger; only the
            // string resource passed to getFormattedThemeString differs.
            earnWittsText = theme.getFormattedThemeString(R.string.educations_label_earnWitts_plural_, strings.formatInteger(quiz.points))
            earnedWittsText = theme.getFormattedThemeString(R.string.educations_label_earnedWitts_plural_, strings.formatInteger(quiz.points))
        }
        holder.binding.cardStackViewModel = holder.viewModel
        holder.binding.setCardViewModel(holder.itemState)
        // Applies the new values at once rather than on the next frame, so a recycled row does not
        // briefly show its old quiz.
        holder.binding.executePendingBindings()
    }

    /**
     * viewType is ignored, and attachToRoot is false because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return QuizListViewHolder(
            DataBindingUtil.inflate<CardBinding>(
                LayoutInflater.from(parent.context),
                R.layout.education_quiz_list_item,
                parent,
                false
            ),
            viewModel,
            theme,
            strings
        )
    }
}
