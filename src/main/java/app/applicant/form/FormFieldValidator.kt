package app.applicant.form

import android.content.Context
import common.getLocalizedString
import tech.prirelix.global.R

object FormFieldValidator {
    /* -------------------------------------------------------------
     * Parse the field's format expression into a ValidationRule
     * ------------------------------------------------------------- */
    @JvmStatic
    fun parseValidator(field: FormField): ValidationRule? {
        val raw = field.format ?: return null
        // Only the first ":" separates key and value, so "regex:a:b" keeps "a:b" as its pattern.
        val parts = raw.split(":", limit = 2)
        return when (parts.size) {
            1 -> when (parts[0]) {
                "numeric" -> ValidationRule.DigitsOnlyRule
                "alphaSpaces" -> ValidationRule.LettersOnlyRule
                "email" -> ValidationRule.EmailRule
                "validPhone" -> ValidationRule.PhoneRule
                else -> null
            }

            2 -> {
                val key = parts[0]
                val value = parts[1]
                when (key) {
                    "regex" -> ValidationRule.RegexRule(value)
                    "min_value" -> ValidationRule.MinValueRule(
                        value.toIntOrNull() ?: Int.MIN_VALUE
                    )

                    "max_value" -> ValidationRule.MaxValueRule(
                        value.toIntOrNull() ?: Int.MAX_VALUE
                    )

                    "between" -> {
                        val range = value.split(",")
                        // A bound that is not a number falls back to the Int extremes, so
                        // "between:5,x" becomes 5..Int.MAX_VALUE.
                        val min = range[0].toIntOrNull() ?: Int.MIN_VALUE
                        val max = range.getOrNull(1)?.toIntOrNull() ?: Int.MAX_VALUE
                        ValidationRule.RangeRule(min..max)
                    }

                    else -> null
                }
            }

            else -> null
        }
    }

    /**
     *  Validates the field value against its format rule and returns an error message,
     *  or an empty string when the value is valid.
     */
    fun getValidationError(
            field: FormField,
            context: Context,
            value: String?
    ): String {
        val validationRule = parseValidator(field)

        return when {
            // The required check fires for a null or blank value.
            field.required == true && value.isNullOrBlank() -> {
                context.getLocalizedString(R.string.sns_quiestionnaire_field_isRequired).toString()
            }

            // Reached only when the required check did not fire. An empty result below means the
            // value passed.
            !FieldValidator.validate(validationRule, value) -> {
                context.getLocalizedString(R.string.sns_quiestionnaire_field_isNotValid).toString()
            }

            else -> ""
        }
    }
}
