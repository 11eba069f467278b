/*
 * A single shared no-op callback, passed where no action is needed.
 */
package tech.prirelix.presentation.feature.passcode

object UnitSupplier : () -> Unit {
    override fun invoke() {}
}
