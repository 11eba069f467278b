/*
 * Applies each loaded driver-and-order pair to the view model. It formats the addresses, copies
 * the car fields, maps the order status onto RideOrderState and marks loading as finished. It is
 * the collector that getOrderStatus uses.
 */
package app.tormero.observer

import app.location2.formatAddress
import kotlinx.coroutines.flow.FlowCollector
import ride2.Me
import ride2.Order
import ride2.OrderStatus
import state.ContentState

class OrderStatusCollector(private val viewModel: DriverViewModel) : FlowCollector<Pair<Me, Order>> {

    override suspend fun emit(value: Pair<Me, Order>) {
        val (me, order) = value
        // A missing origin or destination sets the address to null instead of formatting it.
        viewModel.originAddress.value = order.origin?.let { formatAddress(location = it) }
        viewModel.destinationAddress.value = order.destination?.let { formatAddress(location = it) }
        // A null car clears the car name, description and status.
        viewModel.carName.value = me.car?.name
        viewModel.carDescription.value = me.car?.description
        viewModel.carStatus.value = me.car?.status
        viewModel.orderState.value = when (order.status) {
            // A null status and ENDED both map to NOT_ORDERED, so a finished ride returns to
            // idle.
            null -> RideOrderState.NOT_ORDERED
            OrderStatus.ORDERED -> RideOrderState.ORDERED
            OrderStatus.CANCELLED_BY_CUSTOMER -> RideOrderState.CANCELLED_BY_CUSTOMER
            OrderStatus.CANCELLED_BY_DRIVER -> RideOrderState.CANCELLED_BY_DRIVER
            OrderStatus.STARTED -> RideOrderState.STARTED
            OrderStatus.ENDED -> RideOrderState.NOT_ORDERED
        }
        // Distance is overwritten only when the order carries one, so a null keeps the previous
        // value.
        order.rideDistance?.let {
            viewModel.distance.value = it
        }
        // Set last, so content is shown only after every field above has been written.
        viewModel.loadingState.value = ContentState.CONTENT
    }
}
