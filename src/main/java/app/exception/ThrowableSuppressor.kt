/*
 * Implements the two-argument a by recording suppressed on throwable through
 * Throwable.addSuppressed.
 */
package app.exception

class ThrowableSuppressor : lo.a_2() {

    override fun a(throwable: Throwable, suppressed: Throwable) {
        throwable.addSuppressed(suppressed)
    }
}
