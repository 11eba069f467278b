/*
 * Forwards each contact list downstream as the view model's split items, built with the final flag
 * false and, unlike AmountListMapper, with no customer row.
 */
package ui.splitbill

import android.content.res.Resources
import beneficiary.Contact
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal
import java.util.Currency

internal class SimpleListMapper(
    private val downstream: FlowCollector<List<UserAmountUiModel>>,
    private val viewModel: UsersAmountViewModel,
    private val theme: Resources.Theme,
    private val totalAmount: BigDecimal,
    private val currency: Currency
) : FlowCollector<List<Contact>> {
    override suspend fun emit(value: List<Contact>) {
        downstream.emit(
            viewModel.buildSplitItems(theme, totalAmount, currency, value, false)
        )
    }
}
