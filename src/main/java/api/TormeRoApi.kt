/*
 * Retrofit endpoints for a ride service: a me record, cities, the current order, car lookup, and
 * the steps of a ride: validating, ordering, starting, cancelling, ending and rating. It also
 * covers accepting terms and enabling or disabling rides. Calls about one car put its licence
 * plate in the path. Start, cancel and end take no argument and each returns a RideDto.
 */
package api

import ride.AvailableCityDto
import ride.CarInfoDto
import ride.MeDto
import ride.OrderDto
import ride.RateDto
import ride.RideBodyDto
import ride.RideDto
import ride.ValidateRideDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TormeRoApi {

    @GET("/external/v1/witty-car/me")
    suspend fun getTormeRoMe(): MeDto

    @GET("/external/v1/witty-car/cities")
    suspend fun getTormeRoCities(): List<AvailableCityDto>

    @GET("/external/v1/witty-car/order")
    suspend fun getTormeRoOrder(): OrderDto

    /**
     * The carId argument fills the {licensePlate} segment, so it has to hold a licence plate
     * value.
     */
    @GET("/external/v1/witty-car/cars/{licensePlate}")
    suspend fun getTormeRo(@Path("licensePlate") carId: String): CarInfoDto

    @POST("/external/v1/witty-car/cars/{licensePlate}/order-ride")
    suspend fun orderRide(
        @Path("licensePlate") licensePlate: String,
        @Body body: RideBodyDto
    ): RideDto

    /**
     * validateRide and orderRide post the same RideBodyDto for a plate. enableRide also posts it,
     * but without a car in the path.
     */
    @POST("/external/v1/witty-car/cars/{licensePlate}/validate-ride")
    suspend fun validateRide(
        @Path("licensePlate") licensePlate: String,
        @Body body: RideBodyDto
    ): ValidateRideDto

    @POST("/external/v1/witty-car/start-ride")
    suspend fun startRide(): RideDto

    @POST("/external/v1/witty-car/cancel-ride")
    suspend fun cancelRide(): RideDto

    @POST("/external/v1/witty-car/end-ride")
    suspend fun endRide(): RideDto

    @POST("/external/v1/witty-car/rate-ride")
    suspend fun rateRide(@Body body: RateDto)

    @POST("/external/v1/witty-car/accept-terms-and-conditions")
    suspend fun acceptTermsAndConditions()

    @POST("/external/v1/witty-car/enable-ride")
    suspend fun enableRide(@Body body: RideBodyDto)

    @POST("/external/v1/witty-car/disable-ride")
    suspend fun disableRide()
}
