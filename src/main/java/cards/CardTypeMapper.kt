package cards

/**
 * Names of a saved card's funding type, stored as an int code: 1 for debit, 2 for credit,
 * 0 for none.
 */
object CardTypeMapper {
    private val names = arrayOf("DEBIT", "CREDIT")

    fun nameOf(type: Int): String = if (type == 0) throw NullPointerException() else names[type - 1]

    fun stringOf(type: Int): String = if (type == 0) "null" else names[type - 1]

    /**
     * The code of a name written by nameOf; an unknown name throws like Enum.valueOf.
     */
    fun valueOf(name: String?): Int {
        if (name == null) throw NullPointerException("Name is null")
        val index = names.indexOf(name)
        require(index >= 0) { "No enum constant $name" }
        return index + 1
    }
}
