/*
 * Records a delivery's status, date and address; none of the three may be null.
 */
package app.card

import model2.DeliveryStatus
import tech.prirelix.global.domain.entity.user.Address
import java.util.Date

data class CardDeliveryStatus(
    val status: DeliveryStatus,
    val deliveryDate: Date,
    val deliveryAddress: Address
)
