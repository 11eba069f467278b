/*
 * Functional interface, so a lambda can decide from a Context whether something is supported.
 */
package app.guard

import android.content.Context

fun interface ContextPredicate {
    fun isSupported(context: Context): Boolean
}
