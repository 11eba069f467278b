/*
 * Builds a KeyValuePair only when the delimiter appears exactly once: "a=b" works, but "a=b=c"
 * returns null.
 */
package app.applicant.form

object KeyValueParser {
    fun parse(response: String, delimiter: String): KeyValuePair? {
        val splits = response.split(delimiter)
        if (splits.size == 2) {
            return KeyValuePair(splits[0], splits[1])
        }
        return null
    }
}
