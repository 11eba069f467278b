/*
 * Rejects null and any address containing '+' before applying Android's email pattern.
 */
package validation

import android.util.Patterns

class EmailValidator {
  fun isValidEmail(email: String?): Boolean {
    return email != null && !email.contains("+") && Patterns.EMAIL_ADDRESS.matcher(email).matches()
  }
}
