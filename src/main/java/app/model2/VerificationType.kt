/*
 * Four verification kinds; valueOf needs the exact uppercase constant name.
 */
package app.model2

enum class VerificationType {
    STUDENT_VERIFICATION,
    PIN_VERIFICATION,
    VISA_VERIFICATION,
    RESIDENCE_VERIFICATION
}
