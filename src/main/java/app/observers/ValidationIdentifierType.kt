/*
 * Contact kinds for verification, each carrying a lowercase string value.
 */
package app.observers

enum class ValidationIdentifierType(val value: String) {
    EMAIL("email"),
    PHONE("phone"),
    UNKNOWN("unknown")
}
