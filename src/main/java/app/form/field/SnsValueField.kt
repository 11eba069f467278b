/*
 * Contract the dropdown, radio and text fields implement: a string value and a nullable validity
 * check.
 */
package app.form.field

internal interface SnsValueField {
    fun getValue(): String?
    fun validate(): Boolean?
}
