/*
 * Loads the booking screen's details into the view model by chaining flows. The order-total flow
 * is turned into order ids by OrderStatusMapper, which also records order state and ride data on
 * the view model. Each id is switched into a combined car-info and geocoded-address flow, which
 * OrderAddressMapper pairs with a ValidateRide. BookingDetailsUiUpdater writes each final pair
 * into view model fields. Content state is set to LOADING first and to CONTENT after each details
 * emission.
 */
package app.carbooking

import app.location2.joinAddressParts
import app.location2.toDomainAddress
import state.ContentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import ride2.CarInfo
import ride2.Order
import ride2.OrderStatus as RideStatus
import ride2.ValidateRide
import tech.prirelix.global.domain.entity.user.Address

class BookingDetailsCollector(private val viewModel: ActionViewModel) {

        suspend fun getBookingDetails() {
            // Set before anything is collected, so the screen shows loading until
            // BookingDetailsUiUpdater sets CONTENT.
            viewModel.contentState.value = ContentState.LOADING

            val orderTotalFlow = collectFlow(
                viewModel = viewModel,
                flow = viewModel.orderRepository.getOrderTotal(),
                errorHandler = viewModel.errorHandler,
                stateUpdater = viewModel.contentState
            )

            // An ended or cancelled order stops the order flow without reporting an error
            val orderIdFlow = orderTotalFlow.toOrderIdFlow(viewModel).catch { }

            // flatMapLatest cancels the previous details flow whenever a new order id arrives, so
            // only the newest order's car and address reach the UI.
            val detailsFlow = orderIdFlow.flatMapLatest { orderId ->
                val carId = requireNotNull(orderId!!.carId)
                val placeId = requireNotNull(orderId.placeId)
                val carInfoFlow = viewModel.orderRepository.getOrderById(carId)

                val addressFlow = flow {
                    val gpsCoordinates = viewModel.addressService.getAddressById(placeId)?.coordinates
                    val address = gpsCoordinates?.let { toDomainAddress(viewModel.geocoder.toAddress(it), placeId) }
                        ?: throw IllegalStateException("Cannot fetch address")

                    emit(address)
                }

                // combine emits only after both flows have emitted once. The address flow emits a
                // single value, so later car-info updates are re-paired with that same address.
                collectFlow(
                    viewModel = viewModel,
                    flow = combine(carInfoFlow, addressFlow) { carInfo, address ->
                        viewModel.selectedAddress.value = address
                        // These address fields are written for every pair, before the pair is
                        // validated in OrderAddressMapper.
                        viewModel.selectedAddressText.value = joinAddressParts(address.line1, address.line2, address.city)

                        return@combine carInfo to address
                    }.orderAddressFlow(viewModel, carId),
                    errorHandler = viewModel.errorHandler,
                    stateUpdater = viewModel.contentState
                )
            }

            detailsFlow.collect(BookingDetailsUiUpdater(viewModel))
        }


        /**
         * Final sink of the chain; it fills the car and ride fields and marks content as shown for
         * each validated pair.
         */
        private class BookingDetailsUiUpdater(private val viewModel: ActionViewModel) : FlowCollector<Pair<CarInfo, ValidateRide>> {
            override suspend fun emit(value: Pair<CarInfo, ValidateRide>) {
                val (carInfo, validLim) = value
                viewModel.apply {
                    carName.value = carInfo.name
                    carLicensePlate.value = carInfo.licensePlate
                    carDescription.value = carInfo.description
                    carInfo.location?.let { origin.value = it }
                    // For any state other than NOT_ORDERED, isStatusOk is true, so the ride is not
                    // blocked.
                    rideBlocked.value = !validLim.isStatusOk
                    // Limit and distance overwrite earlier values only when present; otherwise the
                    // previous values stay.
                    validLim.limit?.let { rideLimit.value = it }
                    validLim.distance?.let { rideDistance.value = it }
                    contentState.value = ContentState.CONTENT
                }
            }
        }

        /**
         * Attaches a ValidateRide to each car/address pair and passes the result to the wrapped
         * collector.
         */
        private class OrderAddressMapper(private val collector: FlowCollector<Pair<CarInfo, ValidateRide>>,
                                         private val viewModel: ActionViewModel,
                                         private val id: String
        ) : FlowCollector<Pair<CarInfo, Address>> {
            override suspend fun emit(value: Pair<CarInfo, Address>) {
                // Reads the state that OrderStatusMapper stored just before. For example, status
                // null maps to NOT_ORDERED, so cancelOrder is called with the car id and the
                // address, and its result becomes the ValidateRide.
                val validLimit = when (viewModel.orderState.value) {
                    OrderStatus.NOT_ORDERED -> {
                        viewModel.orderRepository.cancelOrder(id, value.second)
                    }

                    else -> ValidateRide(isStatusOk = true)
                }
                collector.emit(value.first to validLimit)
            }
        }


        /**
         * Maps each Order to an OrderId for the wrapped collector and stores the derived order
         * state and ride data on the view model.
         */
        private class OrderStatusMapper(private val collector: FlowCollector<OrderId?>, private val viewModel: ActionViewModel) : FlowCollector<Order> {
            override suspend fun emit(value: Order) {
                // No status, ended and both cancellations all count as not ordered.
                val orderState = when (value.status) {
                    null -> OrderStatus.NOT_ORDERED
                    RideStatus.ORDERED -> OrderStatus.ORDERED
                    RideStatus.STARTED -> OrderStatus.STARTED
                    RideStatus.ENDED -> OrderStatus.NOT_ORDERED
                    RideStatus.CANCELLED_BY_CUSTOMER -> OrderStatus.NOT_ORDERED
                    RideStatus.CANCELLED_BY_DRIVER -> OrderStatus.NOT_ORDERED
                }
                // Written before the id is chosen, so the state is already NOT_ORDERED when the
                // ENDED or driver-cancelled branches throw.
                viewModel.orderState.value = orderState

                val orderId = when (value.status) {
                    // Reuses the stored id, which may itself be null.
                    null -> viewModel.orderId.value
                    RideStatus.ORDERED -> {
                        value.rideDistance?.let { viewModel.rideDistance.value = it }
                        value.origin?.let { viewModel.origin.value = it }
                        // A missing ride id is stored as an empty string.
                        viewModel.rideId.value = value.rideId ?: ""

                        OrderId(placeId = value.destination?.placeId, carId = value.carId)
                    }
                    RideStatus.STARTED -> {
                        value.rideDistance?.let { viewModel.rideDistance.value = it }
                        value.origin?.let { viewModel.origin.value = it }
                        viewModel.rideId.value = value.rideId ?: ""

                        OrderId(placeId = value.destination?.placeId, carId = value.carId)
                    }
                    // If the stored ride differs from this order's ride and a complete id is
                    // stored, the ended order is treated as an older ride and the current id is
                    // kept. Otherwise endedEvent fires and the throw ends the id flow, silenced by
                    // the empty catch.
                    RideStatus.ENDED -> when {
                        viewModel.rideId.value != value.rideId && viewModel.orderId.value.isComplete() -> viewModel.orderId.value
                        else -> {
                            viewModel.endedEvent.value = Unit
                            throw IllegalStateException("Order has ended")
                        }
                    }
                    // A customer cancellation never throws. It keeps the stored id when complete,
                    // otherwise it builds one from the order.
                    RideStatus.CANCELLED_BY_CUSTOMER -> when {
                        viewModel.orderId.value.isComplete() -> viewModel.orderId.value
                        else -> OrderId(placeId = value.destination?.placeId, carId = value.carId)
                    }
                    // Same rule as ENDED, but it fires cancelledEvent instead.
                    RideStatus.CANCELLED_BY_DRIVER -> when {
                        viewModel.rideId.value != value.rideId && viewModel.orderId.value.isComplete() -> viewModel.orderId.value
                        else -> {
                            viewModel.cancelledEvent.value = Unit
                            throw IllegalStateException("Order has been cancelled")
                        }
                    }
                }
                collector.emit(orderId)
            }
        }


        /**
         * Wraps the order flow so that each collection runs the source through a fresh
         * OrderStatusMapper.
         */
        private class OrderStatusFlow(private val flow: Flow<Order>, private val viewModel: ActionViewModel) : Flow<OrderId?> {
            override suspend fun collect(collector: FlowCollector<OrderId?>) {
                flow.collect(OrderStatusMapper(collector, viewModel))
            }
        }

        private fun Flow<Order>.toOrderIdFlow(viewModel: ActionViewModel): Flow<OrderId?> = OrderStatusFlow(this, viewModel)


        /**
         * Like OrderStatusFlow, each collection runs the pairs through a fresh OrderAddressMapper
         * bound to the given car id.
         */
        private class OrderAddressFlow(private val flow: Flow<Pair<CarInfo, Address>>, private val viewModel: ActionViewModel, private val id: String) : Flow<Pair<CarInfo, ValidateRide>> {
            override suspend fun collect(collector: FlowCollector<Pair<CarInfo, ValidateRide>>) {
                flow.collect(OrderAddressMapper(collector, viewModel, id))
            }
        }

        private  fun Flow<Pair<CarInfo, Address>>.orderAddressFlow(viewModel: ActionViewModel, id: String): OrderAddressFlow = OrderAddressFlow(this, viewModel, id)

}
