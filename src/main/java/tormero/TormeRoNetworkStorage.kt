/*
 * Wraps the Retrofit-built TormeRoApi service and maps its responses to ride2 domain types through
 * AddressMapper, converting domain addresses and ratings into request form on the way out. Each
 * public method is a suspend call that makes exactly one service request and maps its result.
 * Nullable parts of a response stay null instead of being defaulted, with terms acceptance as the
 * one exception.
 */
package tormero

import api.TormeRoApi
import app.location3.AddressMapper
import retrofit2.Retrofit
import ride2.AvailableCity
import ride2.CarInfo
import ride2.Limits
import ride2.Me
import ride2.Order
import ride2.OrderStatus.CANCELLED_BY_CUSTOMER
import ride2.OrderStatus.CANCELLED_BY_DRIVER
import ride2.OrderStatus.ENDED
import ride2.OrderStatus.ORDERED
import ride2.OrderStatus.STARTED
import ride.RateDto
import ride2.Rate
import ride2.Ride
import ride2.ValidateRide
import tech.prirelix.global.domain.entity.user.Address

class TormeRoNetworkStorage(
    serviceLocator: Retrofit,
    private val mapper: AddressMapper
) {

    /**
     * Created once per storage instance, so every call below shares the same service built from
     * the given Retrofit.
     */
    private val service = serviceLocator.create(TormeRoApi::class.java)

    suspend fun getMeDetails(): Me {
        val dto = service.getTormeRoMe()

        val limits =
            dto.limits?.let { Limits(it.numberOfRidesDoneDuringCurrentMonth, it.maxNumberOfRidesPerMonth, mapper.mapPair(it.maxDistanceOfSingleRide)) }
        val car =
            dto.car?.let { mapper.mapItem(it) }
        // A missing acceptance flag counts as not accepted.
        val accepted = dto.acceptedTermsAndConditions ?: false

        return Me(limits, car, accepted)
    }

    suspend fun getOrderDetails(): Order {
        val dto = service.getTormeRoOrder()

        // Statuses must match exactly, so "ordered" in lower case throws IllegalStateException; a
        // null status passes through as null rather than failing.
        val status = when (dto.status) {
            null -> null
            "ORDERED" -> ORDERED
            "CANCELLED_BY_CUSTOMER" -> CANCELLED_BY_CUSTOMER
            "CANCELLED_BY_DRIVER" -> CANCELLED_BY_DRIVER
            "STARTED" -> STARTED
            "ENDED" -> ENDED
            else -> throw IllegalStateException("Status ${dto.status} not supported")
        }

        val rideId = dto.rideId
        val carId = dto.carId
        val origin = dto.origin?.let { mapper.mapLocation(it) }
        val destination = dto.destination?.let { mapper.mapLocation(it) }
        val distance = dto.distance?.let { mapper.mapPair(it) }

        return Order(status, rideId, carId, origin, destination, distance)
    }

    suspend fun getCarInfo(carId: String): CarInfo {
        return mapper.mapItem(service.getTormeRo(carId))
    }

    suspend fun getAvailableCities(): List<AvailableCity> {
        return service.getTormeRoCities().map {
            // Availability is true only for the exact string "AVAILABLE"; any other status,
            // including null, yields false.
            AvailableCity(it.countryCode, it.city, it.status == "AVAILABLE")
        }
    }

    suspend fun validateRide(carId: String, meetingPoint: Address): ValidateRide {
        val dto = service.validateRide(carId, mapper.mapAddress(meetingPoint))

        // Passes only on the exact string "PASSED", so a null or unknown status reports failure
        // without throwing.
        val passed = dto.status == "PASSED"
        val message = dto.message
        val distance = dto.distance?.let { mapper.mapPair(it) }
        val limit = dto.limit?.let { mapper.mapPair(it) }

        return ValidateRide(passed, message, distance, limit)
    }

    suspend fun orderRide(carId: String, meetingPoint: Address): Ride {
        return mapper.mapCategory(service.orderRide(carId, mapper.mapAddress(meetingPoint)))
    }

    suspend fun cancelRide(): Ride {
        return mapper.mapCategory(service.cancelRide())
    }

    suspend fun startRide(): Ride {
        return mapper.mapCategory(service.startRide())
    }

    suspend fun endRide(): Ride {
        return mapper.mapCategory(service.endRide())
    }

    suspend fun disableRide() {
        service.disableRide()
    }

    suspend fun enableRide(address: Address) {
        service.enableRide(mapper.mapAddress(address))
    }

    suspend fun rateRide(rate: Rate) {
        // Only the rate value and comment are sent; nothing else on Rate reaches the request.
        service.rateRide(RateDto(rate.rate, rate.comment))
    }

    suspend fun accept() {
        service.acceptTermsAndConditions()
    }
}
