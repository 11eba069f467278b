/*
 * Sealed set of input checks used by FieldValidator. Because the class is sealed, that when needs
 * no else branch, and any new rule must get a branch there.
 */
package app.applicant.form

sealed class ValidationRule {
    object LettersOnlyRule : ValidationRule()
    class RangeRule(val range: IntRange) : ValidationRule()
    object EmailRule : ValidationRule()
    class MaxValueRule(val maxValue: Int) : ValidationRule()
    class MinValueRule(val minValue: Int) : ValidationRule()
    object DigitsOnlyRule : ValidationRule()
    class RegexRule(val pattern: String) : ValidationRule()
    object PhoneRule : ValidationRule()
}
