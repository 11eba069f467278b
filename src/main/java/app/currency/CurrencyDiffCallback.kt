/*
 * Tells DiffUtil how to match currencies. Identity and content are both judged by currency code
 * alone.
 */
package app.currency

import androidx.recyclerview.widget.DiffUtil
import java.util.Currency

class CurrencyDiffCallback : DiffUtil.ItemCallback<Currency>() {
    override fun areItemsTheSame(old: Currency, new: Currency): Boolean {
        return old.currencyCode == new.currencyCode
    }

    /**
     * Any two entries with the same code count as unchanged, so they are never rebound.
     */
    override fun areContentsTheSame(old: Currency, new: Currency): Boolean {
        return old.currencyCode == new.currencyCode
    }
}
