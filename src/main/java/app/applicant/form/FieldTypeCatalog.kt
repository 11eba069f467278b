package app.applicant.form

/**
 * The item types of a questionnaire as the identity-check server names them (FormField.type), by
 * id from 1. ScreenObserver turns each id into its form row: 1 text, 2 text area, 3 phone, 4 date,
 * 5 date and time, 6 yes/no, 7 single choice, 8 dropdown, 9 multiple choice, 10 country,
 * 11 one file, 12 several files.
 */
object FieldTypeCatalog {

    private val names = arrayOf(
        "text", "textArea", "phone", "date", "dateTime", "bool",
        "select", "selectDropdown", "multiSelect", "countrySelect",
        "fileAttachment", "multiFileAttachments"
    )

    @JvmStatic
    fun allIds(): IntArray = IntArray(names.size) { it + 1 }

    /** The server's name of the type with this id. */
    @JvmStatic
    fun typeName(id: Int): String = names[id - 1]
}
