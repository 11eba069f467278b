/*
 * String helpers for query building, capitalisation, last-four extraction and lenient double
 * parsing.
 */
package util2

import java.util.Locale

fun String.appendQueryParam(name: String, value: String): String {
  // Values are not encoded: "a?b=1" with c and 2 becomes "a?b=1&c=2", and "a" becomes "a?c=2".
  return this + (if (this.contains("?")) "&" else "?") + name + "=" + value
}

fun String.capitalize(): String {
  return replaceFirstChar {
    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
  }
}

fun String.takeLastFour(): String {
  return takeLast(4)
}

fun String.parseDoubleOrNull(): Double? {
  // Empty or non-numeric text gives null.
  return if (isEmpty()) null else toDoubleOrNull()
}
