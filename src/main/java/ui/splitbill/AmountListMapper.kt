/*
 * Takes a customer paired with contacts and emits one list to downstream: first a row for the
 * customer with no contact, the full total amount, the themed "me" label, the customer's image and
 * a rounded-top background, then the view model's rows for the contacts.
 */
package ui.splitbill

import android.content.res.Resources
import app.ui.util.ThemeUtils
import beneficiary.Contact
import kotlinx.coroutines.flow.FlowCollector
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.Amount
import user.Customer
import java.math.BigDecimal
import java.util.Currency

internal class AmountListMapper(
    private val downstream: FlowCollector<List<UserAmountUiModel>>,
    private val viewModel: UsersAmountViewModel,
    private val theme: Resources.Theme,
    private val totalAmount: BigDecimal,
    private val currency: Currency
) : FlowCollector<Pair<Customer, List<Contact>>> {
    override suspend fun emit(value: Pair<Customer, List<Contact>>) {
        val (customer, contacts) = value
        downstream.emit(
            mutableListOf<UserAmountUiModel>().apply {
                // This row is the only one with a null contact, and onNextClicked finds it by that
                // null.
                add(
                    UserAmountUiModel(
                        contact = null,
                        amount = Amount(totalAmount, currency),
                        name = ThemeUtils.getThemeString(theme, R.string.fenbeRen_label_me),
                        image = customer.userImage,
                        background = theme.getDrawable(R.drawable.bg_rounded_top_14_sf_v),
                    )
                )
                // The trailing true is where this mapper differs from SimpleListMapper, which
                // passes false.
                addAll(viewModel.buildSplitItems(theme, totalAmount, currency, contacts, true))
            }
        )
    }
}
