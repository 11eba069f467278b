package validation

/** The form input checks the screens' view models are given; one shared instance. */
class Validator {
    /** A contact's first or last name: the name-length rule of the forms (2 to 105 characters). */
    fun isValid(name: String?): Boolean = NameLengthValidator().isValidName(name)

    object Holder {
        @JvmField
        val instance = Validator()
    }
}
