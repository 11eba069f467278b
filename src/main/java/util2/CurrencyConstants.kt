/*
 * Holds the euro Currency instance, looked up once by its ISO code.
 */
package util2

import java.util.Currency

object CurrencyConstants {
  val EURO: Currency = Currency.getInstance("EUR")
}
