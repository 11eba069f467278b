/*
 * Bundles a list of quizzes with a list of categories.
 */
package app.education

data class QuizData(val quizzes: List<Quiz>, val allCategories: List<Category>)
