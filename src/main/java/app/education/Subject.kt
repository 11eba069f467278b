/*
 * Describes a subject with its category, optional image link, quizzes, title and subtitle;
 * categoryName defaults to an empty string.
 */
package app.education

import android.net.Uri

data class Subject(
    val categoryType: CategoryType,
    val categoryName: String = "",
    val id: String,
    val imageLink: Uri?,
    val quizList: List<Quiz>,
    val subTitle: String,
    val subjectName: String
) {

    /**
     * Category and Quiz use this same enum for their category types.
     */
    enum class CategoryType {
        LOANS,
        INTEREST_RATES,
        INSURANCE,
        BUDGET_SAVING,
        INVESTING,
        STOCKS,
        CRYPTO,
        SECURITIES_FUNDS,
        HOUSING,
        DEFAULT
    }
}
