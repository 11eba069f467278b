/*
 * Checks a scanned car id against the monthly ride limit and the car's status, setting errorResId
 * on failure or selectedCarId for an available car.
 */
package tormero.qr.scanner

import ride2.CarStatus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import tech.prirelix.global.R

suspend fun validateCar(
    viewModel: QrScannerViewModel,
    carId: String
) {
    // withErrorHandling is a member extension of the view model
    with(viewModel) {
        // combine re-emits whenever either flow does, with the latest pair, so a check can run
        // more than once.
        viewModel.repository
            .getOrderById(carId)
            .combine(viewModel.repository.getDeliveryOptions()) { car, me ->
                car to me
            }
            .withErrorHandling(viewModel.carService, viewModel.loadingState)
            .collect { (car, me) ->
                if (me.limits != null && me.limits.numberOfRidesDoneDuringCurrentMonth >= me.limits.maxNumberOfRidesPerMonth) {
                    // For example, 10 rides done with a cap of 10 blocks the car; null limits skip
                    // this check.
                    viewModel.errorResId.value = R.string.tormeRo_label_limitReachedErrorMessage
                } else {
                    when (car.status) {
                        CarStatus.AVAILABLE -> viewModel.selectedCarId.value = carId
                        CarStatus.UNAVAILABLE -> viewModel.errorResId.value = R.string.tormeRo_label_carUnavailableDescription
                        else -> Unit
                    }
                }
            }
    }
}
