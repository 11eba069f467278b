/*
 * Wraps one mutable Int count, starting at zero, visible only inside its module.
 */
package counter

internal data class DeltaCounter(var count: Int = 0)
