/*
 * Null is invalid; otherwise a code is valid for lengths 1 through 35 inclusive.
 */
package validation

class CodeLengthValidator {

  fun isValidCode(code: String?): Boolean {
    return code?.let {
      code.length in 1..35
    } ?: false
  }
}
