/*
 * Converts between ride DTOs and domain objects. An Address becomes a RideBodyDto request body,
 * while car info, locations, distances and rides coming from DTOs become domain models. mapItem
 * reuses mapLocation for a car's nested location.
 */
package app.location3

import ride.CarInfoDto
import ride.CoordinatesDto
import ride.DistanceDto
import ride.LocationDto
import ride.RideBodyDto
import ride.RideDto
import ride2.CarInfo
import ride2.CarStatus
import ride2.Distance
import ride2.Location
import ride2.Ride
import tech.prirelix.global.domain.entity.user.Address
import user.Coordinates

class AddressMapper {

    fun mapAddress(address: Address): RideBodyDto {
        val countryCode = address.country.code
        val city = address.city
        // A comma joins line2 only when it is non-null. For example, "Main St 1" and "Apt 4" give
        // "Main St 1, Apt 4". An empty line2 still adds the comma.
        val line = address.line2?.let {
            "${address.line1}, ${address.line2}"
        } ?: address.line1
        val placeId = address.placeId.orEmpty()
        // Missing coordinates are sent as latitude 0.0 and longitude 0.0 rather than left out.
        val coordinates = address.coordinates?.let { coordinates ->
            CoordinatesDto(coordinates.latitude, coordinates.longitude)
        } ?: CoordinatesDto(0.0, 0.0)
        return RideBodyDto(countryCode, city, line, placeId, coordinates)
    }

    fun mapItem(carInfo: CarInfoDto): CarInfo {
        val location = carInfo.location?.let { mapLocation(it) }
        // Any status other than these two exact uppercase strings, including other casing, throws
        // IllegalStateException through error().
        val status = when (val value = carInfo.status) {
            "AVAILABLE" -> CarStatus.AVAILABLE
            "UNAVAILABLE" -> CarStatus.UNAVAILABLE
            else -> error("Status $value type not supported")
        }
        return CarInfo(
            carInfo.id,
            carInfo.name,
            carInfo.licensePlate,
            carInfo.description,
            location,
            status
        )
    }

    fun mapPair(dtoPair: DistanceDto): Distance {
        return Distance(dtoPair.value, dtoPair.unit)
    }

    fun mapLocation(locationDto: LocationDto): Location {
        val coordinatesDto = locationDto.coordinates
        return Location(
            locationDto.country,
            locationDto.city,
            locationDto.streetAddress,
            locationDto.placeId,
            Coordinates(coordinatesDto.latitude, coordinatesDto.longitude)
        )
    }

    /**
     * Only rideId is copied from the RideDto.
     */
    fun mapCategory(rideDto: RideDto): Ride = Ride(
            rideDto.rideId
        )
}
