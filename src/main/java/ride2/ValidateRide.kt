package ride2

/**
 * Only isStatusOk is required; message, distance and limit default to null, so a result can be
 * built from the flag alone.
 */
data class ValidateRide(
    val isStatusOk: Boolean,
    val message: String? = null,
    val distance: Distance? = null,
    val limit: Distance? = null
)
