/*
 * A single-method interface that supplies a Long timestamp, so a lambda can implement it.
 */
package app.analytics2

fun interface Clock {

    fun getTimestamp(): Long
}
