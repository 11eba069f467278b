/*
 * Null is invalid; otherwise a name is valid for lengths 2 through 105 inclusive.
 */
package validation

class NameLengthValidator {

  fun isValidName(name: String?): Boolean {
    return name?.let {
      name.length in 2..105
    } ?: false
  }
}
