/*
 * Do-nothing action, ToolbarStateImpl's default next handler.
 */
package phone.countrypicker

object `NoOpNextAction` : () -> Unit {
    override fun invoke() {
    }
}
