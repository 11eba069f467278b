/*
 * Offers one delivery type with a cost that may be null.
 */
package app.card

import app.model2.DeliveryType
import tech.prirelix.global.domain.entity.money.Amount

data class DeliveryOption(
    val deliveryType: DeliveryType,
    val cost: Amount?
)
