package app.applicant

/**
 * The applicant's standard data fields, by the name the SDK server uses for each. The order is the
 * one the applicant data form branches on to pick a field's editor.
 */
enum class FieldKey(val value: String) {
    FIRST_NAME("firstName"),
    LAST_NAME("lastName"),
    MIDDLE_NAME("middleName"),
    EMAIL("email"),
    PHONE("phone"),
    COUNTRY("country"),
    PLACE_OF_BIRTH("placeOfBirth"),
    DATE_OF_BIRTH("dob"),
    STATE("state"),
    OCCUPATION("occupation"),
    GENDER("gender"),
    NATIONALITY("nationality"),
    COUNTRY_OF_BIRTH("countryOfBirth"),
    ADDRESS("address"),
    ADDRESS_LINE_1("street"),
    ADDRESS_LINE_2("subStreet"),
    CITY("town"),
    POST_CODE("postCode"),
    INDEX("index"),
    DEPARTMENT("department"),
    EDRPOU("edrpou");

    /** The parts of an address, which are also sent together as the applicant's address. */
    val isAddressField: Boolean
        get() = this in ADDRESS_PARTS

    companion object {
        private val ADDRESS_PARTS = setOf(ADDRESS_LINE_1, ADDRESS_LINE_2, CITY, POST_CODE, INDEX, DEPARTMENT, EDRPOU)

        /** The key the server names so, or null for a name this form does not know. */
        @JvmStatic
        fun fromValue(value: String): FieldKey? = values().firstOrNull { it.value == value }
    }
}
