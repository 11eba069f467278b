/*
 * Loads the beneficiary form for a quote and keeps the view model in step with it. Each payment
 * quote emitted for the quote id is turned into a spec body, sets the country and currency states,
 * and switches to a flow of the spec, paired with saved beneficiary data when an id is given and
 * the repository offers it. Each collected pair resets fieldStates and selectedKeys, publishes the
 * spec items, seeds and fills selections, then recomputes validity and ends loading. Errors go to
 * catchByViewModel, whose handler also ends loading.
 */
package garteNor

import banking.AccountType
import beneficiary.Beneficiary
import beneficiary.BeneficiarySpec
import beneficiary.BeneficiarySpecBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import tech.prirelix.global.domain.type.payment.PaymentType
import fx.PaymentQuote
import kotlinx.coroutines.flow.combine

internal class ObserveDataCoroutine(
    private val viewModel: GarteNorViewModel,
    private val quoteId: String,
    private val entityType: AccountType,
    private val paymentType: PaymentType,
    private val beneficiaryId: String?
) {
    suspend fun run() {
        viewModel.loadingState.value = true
        val dataFlow = with(viewModel) {
                // transformLatest cancels the inner flow of an older quote as soon as a newer
                // quote arrives.
                viewModel.beneficiaryRepository.getPaymentMethods(this@ObserveDataCoroutine.quoteId)
                    .transformLatest { quote: PaymentQuote ->
                        val spec = BeneficiarySpecBody(
                            entityType,
                            quote.sourceCurrency,
                            quote.priteTo,
                            quote.targetCurrency,
                            paymentType
                        )
                        viewModel.countryState.value = quote.priteTo
                        viewModel.currencyState.value = quote.targetCurrency
                        // With a beneficiary id its saved data is paired with the spec; otherwise the spec comes alone.
                        var flow: Flow<Pair<Beneficiary?, BeneficiarySpec>>? =
                            if (beneficiaryId != null) viewModel.transferRepository.getPaymentDetail(
                                beneficiaryId
                            )?.let {
                                combine(it, viewModel.transferRepository.observePaymentQuote(spec)) { beneficiary: Beneficiary?, form -> beneficiary to form }
                            }
                            else null
                        // Used when no beneficiary id was given or getPaymentDetail returned null;
                        // the beneficiary side of each pair is then null.
                        if (flow == null) flow =
                            viewModel.transferRepository.observePaymentQuote(spec)
                                .map { null to it }
                        emitAll(flow)
                    }.catchByViewModel(viewModel.dispatcher, viewModel.addressState,
                { throwable ->
                    viewModel.loadingState.value = false
                    false
                })
        }
        dataFlow.collect { pair ->
            val data = pair.first?.data.orEmpty()
            val spec = pair.second
            // Both maps are rebuilt from scratch, so keys from an earlier spec do not survive a
            // reload.
            viewModel.fieldStates.clear()
            viewModel.selectedKeys.clear()
            viewModel.itemsState.value = spec.items
            spec.items.forEach {
                // Empty strings make onFieldChanged treat every field as not yet chosen.
                viewModel.selectedKeys[it.key] = ""
            }
            // Only keys present in the spec are applied: saved data {iban: X, extra: Y} with spec
            // item iban selects iban only.
            data.forEach { (key, value) ->
                if (viewModel.selectedKeys.containsKey(key)) {
                    viewModel.selectValue(key, value)
                }
            }
            // Needed when no saved value was applied, since selectValue then never ran.
            viewModel.updateValidity()
            viewModel.loadingState.value = false
        }
    }
}
