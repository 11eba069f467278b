package call

/**
 * Kind of an incoming support call, as the call push names it ("VIDEO" or "VOICE"); a voice call
 * starts with the camera off.
 */
enum class CallType {
    VIDEO,
    VOICE,
}
