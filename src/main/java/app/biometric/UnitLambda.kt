/*
 * One shared singleton instance that every caller needing an empty zero-argument callback can
 * reuse.
 */
package app.biometric

import kotlin.jvm.internal.Lambda

// No-op callback
object UnitLambda : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = Unit
}
