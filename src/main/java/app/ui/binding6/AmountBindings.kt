package app.ui.binding6

import android.widget.TextView
import format.AmountFormatter
import tech.prirelix.global.domain.entity.money.Amount

object AmountBindings {

    // region attributes

    /**
     * Sets the amount of this view.
     *
     * @param view   The view to set.
     * @param amount The new amount object.
     */
    @Suppress("UNUSED")
    @JvmStatic
    fun bindAmount(view: TextView, amount: Amount?) {
        // A null amount clears the text.
        view.text = amount?.let { AmountFormatter.lazyInstance.value.formatAmount(it) }
    }
    // endregion attributes
}
