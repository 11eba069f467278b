package telratra

/**
 * Side of the student card that the next picked document is for.
 */
enum class PickerState {
    FRONT,
    BACK
}
