/*
 * Loads the chosen contacts and publishes them as the view model's split items, choosing one of
 * two pipelines by isEqualSplit. Both wrap their flow in catchByViewModel with the view model's
 * repository, screen state and error handler, and each emitted list switches the screen state to
 * content. The equal-split path zips the customer stream with the contacts stream and maps through
 * AmountListMapper, so its list starts with the customer's row. The other path maps the contacts
 * alone through SimpleListMapper.
 */
package ui.splitbill

import android.content.res.Resources
import app.livedata.combineArray
import state.ContentState
import util2.zip
import java.math.BigDecimal
import java.util.Currency

private class SplitBillContactsCollector(
    private val isEqualSplit: Boolean,
    private val viewModel: UsersAmountViewModel,
    private val contactIds: List<String>,
    private val theme: Resources.Theme,
    private val totalAmount: BigDecimal,
    private val currency: Currency
) {
    /**
     * Suspends while the chosen flow is being collected.
     */
    suspend operator fun invoke() {
        if (isEqualSplit) {
            viewModel.catchByViewModel(
                zip(viewModel.contactsUseCase.observeCustomer(), viewModel.settingsStore.getContacts(contactIds)),
                viewModel.repository,
                viewModel.screenState,
                viewModel::handleError
            ).collect(
                AmountListMapper(
                    downstream = { list ->
                        viewModel.screenState.value = ContentState.CONTENT
                        viewModel.splitItems.value = list
                        // Content becomes visible only once every item reports true
                        combineArray(*list.map { it.hasAmountLive }.toTypedArray()) {
                            // Only a value equal to true counts, so a null hasAmountLive value
                            // keeps the content hidden.
                            viewModel.contentVisible.value = it.all { it == true }
                        }
                    },
                    viewModel = viewModel,
                    theme = theme,
                    totalAmount = totalAmount,
                    currency = currency
                )
            )
        } else {
            // This path never writes contentVisible.
            viewModel.catchByViewModel(
                viewModel.settingsStore.getContacts(
                    contactIds
                ),
                viewModel.repository,
                viewModel.screenState,
                viewModel::handleError
            ).collect(
                SimpleListMapper(
                    downstream = { list ->
                        viewModel.screenState.value = ContentState.CONTENT
                        viewModel.splitItems.value = list
                    },
                    viewModel = viewModel,
                    theme = theme,
                    totalAmount = totalAmount,
                    currency = currency
                )
            )
        }
    }
}
