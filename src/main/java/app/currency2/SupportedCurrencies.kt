/*
 * Exposes a fixed list of Currency instances as a shared ArrayList, filled once when the object is
 * first initialised.
 */
package app.currency2

object SupportedCurrencies : java.util.ArrayList<java.util.Currency>() {
    init {
        // Currency.getInstance throws on an unknown code, which would fail initialisation of the
        // whole object.
        addAll(
            listOf(
                "EUR",
                "USD",
                "GBP",
                "CHF",
                "CNY",
                "JPY",
                "BGN",
                "HRK",
                "CZK",
                "DKK",
                "HUF",
                "INR",
                "NOK",
                "RON",
                "SEK",
                "RUB",
                "TRY",
                "AED",
            ).map { java.util.Currency.getInstance(it) },
        )
    }
}
