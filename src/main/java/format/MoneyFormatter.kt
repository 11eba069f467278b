package format

import javax.inject.Provider

/**
 * Providers of the amount formatter for the screens built by hand.
 */
object MoneyFormatter {
    /** A new AmountFormatter on every get(). */
    @JvmField
    val Default: Provider<AmountFormatter> = Provider { AmountFormatter() }
}
