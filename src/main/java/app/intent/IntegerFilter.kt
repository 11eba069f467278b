/*
 * Decides whether a nullable destination id passes, returning true or false.
 */
package app.intent

interface IntegerFilter {
    fun test(destinationId: Int?): Boolean
}
