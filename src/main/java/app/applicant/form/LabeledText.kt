/*
 * Sealed set of text holders with three strings, where one variant adds an extra string. Each
 * subclass overrides all three properties, so reading them through a LabeledText reference returns
 * the subclass's own values.
 */
package app.applicant.form

sealed class LabeledText(
    open val primary: String,
    open val secondary: String,
    open val tertiary: String
) {
    class ShortLabeledText(
        override val primary: String,
        override val secondary: String,
        override val tertiary: String
    ) : LabeledText(primary, tertiary, secondary)

    class FullLabeledText(
        override val primary: String,
        override val secondary: String,
        override val tertiary: String,
        val extra: String
    ) : LabeledText(primary, tertiary, secondary)
}
