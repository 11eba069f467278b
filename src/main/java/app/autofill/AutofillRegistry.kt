/*
 * Holds entries keyed by integer in insertion order; a stored value may be null.
 */
package app.autofill

class AutofillRegistry {

    val entries: MutableMap<Int, AutofillEntry?> = LinkedHashMap()
}
