package app.applicant.form

/**
 * The status of an e-mail or phone confirmation as the SDK server reports it (RequestCodeResponse
 * status), by id from 1: pending, invalid (wrong code), approved, declined; 5 stands for a status
 * that matches none of these. The ordinal of an id is id - 1.
 */
object ConfirmationStatus {
    const val PENDING = 1
    const val INVALID = 2
    const val APPROVED = 3
    const val DECLINED = 4
    const val UNKNOWN = 5

    private val codes = arrayOf("pending", "invalid", "approved", "declined", null)

    /** The ids of the statuses the server sends (UNKNOWN is not one of them). */
    @JvmStatic
    fun values(): IntArray = intArrayOf(PENDING, INVALID, APPROVED, DECLINED)

    /** The server's code of the status with this id; null for UNKNOWN. */
    @JvmStatic
    fun getCode(id: Int): String? = codes[id - 1]

    @JvmStatic
    fun ordinal(id: Int): Int = id - 1
}
