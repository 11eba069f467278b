package app.deps

import judo.payment.SavedDebitCard
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every cache emission produces one value downstream, so a missing match emits null rather than
 * being skipped.
 */
object LastPaymentCardFlatMapper {
  // Emits the cached card whose id matches the selected payment method, or null if none does
  suspend fun TopUpRepositoryImpl.flatMap(collector: FlowCollector<SavedDebitCard?>, paymentMethod: String) =
    cardsCache[Unit].collect(PaymentMethodFilterCollector(collector, paymentMethod))
}
