/*
 * A shared no-op () -> Unit, used as a cancel callback.
 */
package feature.settings

object EmptyAction : () -> Unit {
    override fun invoke() {
        // ignored
    }

}
