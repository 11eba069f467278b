/*
 * Wraps openCamera on the given ImagePicker as a no-argument function.
 */
package app.presentation

internal class CameraCaptureAction(private val owner: ImagePicker) : () -> Unit {
    override fun invoke() {
        owner.openCamera()
    }
}
