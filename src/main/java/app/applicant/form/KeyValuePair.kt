/*
 * Holds one key and its value, as produced by KeyValueParser.
 */
package app.applicant.form

data class KeyValuePair(

    val key: String,

    val value: String
) {
    override fun toString(): String = "KeyValue(key=$key, value=$value)"
}
