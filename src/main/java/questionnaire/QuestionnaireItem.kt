/*
 * Sealed hierarchy of questionnaire rows, each with a display text and the FormField it renders.
 * Twelve subclasses differ only by type, so code can branch on them in an exhaustive when.
 * DocumentField and FileField also carry optional CountriesData.
 */
package questionnaire

import app.applicant.form.FormField

/**
 * text is nullable and mutable, although every subclass requires a non-null value at construction.
 */
internal sealed class QuestionnaireItem(
    var text: String?,
    val fieldType: FormField
) {
    /** The header row of a section; its text is the section's id. */
    internal class SectionField(fieldType: FormField, text: String) : QuestionnaireItem(text, fieldType)

    internal class SelectField(fieldType: FormField, text: String) : QuestionnaireItem(text, fieldType)

    internal class RadioField(fieldType: FormField, text: String) : QuestionnaireItem(text, fieldType)

    internal class PhoneField(fieldType: FormField, text: String) : QuestionnaireItem(text, fieldType)

    internal class EmailField(fieldType: FormField, text: String) : QuestionnaireItem(text, fieldType)

    internal class DateField(fieldType: FormField, text: String) : QuestionnaireItem(text, fieldType)

    internal class CheckboxField(fieldType: FormField, text: String) : QuestionnaireItem(text, fieldType)

    internal class PickerField(fieldType: FormField, text: String) : QuestionnaireItem(text, fieldType)

    internal class MultiSelectField(fieldType: FormField, text: String) : QuestionnaireItem(text, fieldType)

    internal class NumberField(fieldType: FormField, text: String) : QuestionnaireItem(text, fieldType)

    internal class TextField(fieldType: FormField, text: String) : QuestionnaireItem(text, fieldType)

    internal class TextAreaField(fieldType: FormField, text: String) : QuestionnaireItem(text, fieldType)

    /**
     * Unlike the rows above, the text comes before the field type here, so positional calls must
     * use this order.
     */
    internal class DocumentField(
        text: String,
        fieldType: FormField,
        val config: CountriesData?
    ) : QuestionnaireItem(text, fieldType)

    internal class FileField(
        text: String,
        fieldType: FormField,
        val config: CountriesData?
    ) : QuestionnaireItem(text, fieldType)
}
