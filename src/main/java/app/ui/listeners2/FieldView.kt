/*
 * Implemented by views holding an SNSStepState for the View extensions.
 */
package app.ui.listeners2

interface FieldView {
    var sNSStepState: SNSStepState
}
