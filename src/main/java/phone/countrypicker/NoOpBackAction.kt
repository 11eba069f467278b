/*
 * Do-nothing action, ToolbarStateImpl's default back handler.
 */
package phone.countrypicker

object `NoOpBackAction` : () -> Unit {
    override fun invoke() {
    }
}
