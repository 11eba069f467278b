/*
 * A question's text, keyed by its id string.
 */
package app.education

data class Question(val id: String, val question: String)
