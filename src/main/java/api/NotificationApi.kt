/*
 * Retrofit service that fetches pull notifications for one screen category and records the
 * customer's Visa terms update. The category is a required query value, and the terms update
 * returns no body.
 */
package api

import app.notifications.PullNotificationDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import visa.UpdateVisaTncDto

interface NotificationApi {

    @GET("/external/v1/notification/pullNotifications")
    suspend fun getPullNotifications(
        @Query("screenCategory") screenCategory: String,
    ): List<PullNotificationDto>

    @PUT("/external/v1/customer/update-visa-tnc")
    suspend fun updateVisaTnc(@Body dto: UpdateVisaTncDto)
}
