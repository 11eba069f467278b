/*
 * Two calls move a field's value between its widgets and a Questionnaire.
 */
package app.form.field

import app.applicant.form.Questionnaire

interface ValueBindable {
    fun populate(questionnaire: Questionnaire)
    fun collect(questionnaire: Questionnaire): Questionnaire
}
