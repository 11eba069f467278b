/*
 * Holds one mutable Int counter, starting at zero, shared by reference.
 */
package app.auth2

internal class IntBox {
    var counter: Int = 0
}
