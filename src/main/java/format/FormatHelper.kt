package format

import javax.inject.Provider

/** The amount formatter the hand-built components hand to their view models. */
object FormatHelper {
    object Holder {
        /** A new AmountFormatter on every get(). */
        @JvmField
        val instance: Provider<AmountFormatter> = MoneyFormatter.Default
    }
}
