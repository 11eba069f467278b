/*
 * For each list of saved cards received, passes on the first card whose id equals paymentMethod,
 * or null if none does.
 */
package app.deps

import judo.payment.SavedDebitCard
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodFilterCollector<T>(val upstream: FlowCollector<SavedDebitCard?>, val paymentMethod: String) :
  FlowCollector<T> {
  override suspend fun emit(value: T) {
    upstream.emit((value as List<SavedDebitCard>).firstOrNull { it.id == paymentMethod })
  }
}
