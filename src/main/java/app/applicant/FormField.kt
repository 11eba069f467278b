package app.applicant

import app.applicantdata.ChoiceFieldKind

/**
 * A field of the applicant data form: one of the applicant's standard fields, or a field the
 * client defined (stored in the applicant's metadata). The form's views keep their field as tag.
 */
sealed class FormField {
    abstract val isRequired: Boolean

    /** A field whose value is picked from a list; the shown label maps back to the stored key. */
    interface ChoiceField {
        val kind: ChoiceFieldKind
    }

    /** A field whose value is typed. */
    interface TextField

    /** A standard applicant field, sent under its key. */
    sealed class Required(val key: FieldKey, override val isRequired: Boolean) : FormField() {
        val isAddressField: Boolean get() = key.isAddressField

        /** A cleared value is removed from the applicant's data. */
        val isRemovable: Boolean get() = !key.isAddressField

        /** A cleared address part is removed from the applicant's address. */
        val isInfoRemovable: Boolean get() = key.isAddressField
    }

    class Choice(key: FieldKey, isRequired: Boolean, override val kind: ChoiceFieldKind) : Required(key, isRequired), ChoiceField

    class Text(key: FieldKey, isRequired: Boolean) : Required(key, isRequired), TextField

    /** A field the client defined, stored in the applicant's metadata under its name. */
    class Custom(val name: String, override val isRequired: Boolean, val label: String?, val placeholder: String?) : FormField(), TextField

    companion object {
        /** The form field of a standard applicant field: gender and the countries are choices. */
        @JvmStatic
        fun of(key: FieldKey, isRequired: Boolean): Required = when (key) {
            FieldKey.GENDER -> Choice(key, isRequired, ChoiceFieldKind.PRIMARY)
            FieldKey.COUNTRY, FieldKey.NATIONALITY, FieldKey.COUNTRY_OF_BIRTH -> Choice(key, isRequired, ChoiceFieldKind.COUNTRY)
            else -> Text(key, isRequired)
        }
    }
}
