/*
 * Checks one input string against one ValidationRule, choosing the check by the rule's subtype.
 */
package app.applicant.form

import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import java.util.regex.Pattern

object FieldValidator {
     fun validate(rule: ValidationRule?, input: String?): Boolean {
        // A missing rule or blank input always passes.
        if (rule == null) return true
        if (input.isNullOrBlank()) return true

        return when (rule) {
            is ValidationRule.LettersOnlyRule -> input.all { it.isLetter() }
            is ValidationRule.RangeRule -> {
                // Non-numeric input yields null, and null is never in the range, so "abc" fails
                // RangeRule(1..10).
                val number = input.toIntOrNull()
                number in rule.range
            }

            is ValidationRule.EmailRule -> {
                val emailRegex =
                    Pattern.compile("^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}$")
                emailRegex.matcher(input).matches()
            }

            is ValidationRule.MaxValueRule -> {
                // Non-numeric input counts as 0, so "abc" passes MaxValueRule(5) because 0 <= 5.
                val number = input.toIntOrNull() ?: 0
                number <= rule.maxValue
            }

            is ValidationRule.MinValueRule -> {
                // The same fallback applies here: "abc" becomes 0 and fails MinValueRule(1).
                val number = input.toIntOrNull() ?: 0
                number >= rule.minValue
            }

            is ValidationRule.DigitsOnlyRule -> TextUtils.isDigitsOnly(input)
            is ValidationRule.RegexRule -> {
                Pattern.compile(rule.pattern).matcher(input).matches()
            }

            is ValidationRule.PhoneRule -> PhoneNumberUtils.isGlobalPhoneNumber(input)
        }
    }
}
