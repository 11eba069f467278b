/*
 * Retrofit service for tasks and reward points: listing tasks, collecting a task by id, and
 * reading the rewards history and the points balance. collectTask returns a PointBalanceDto, the
 * same type getPointsBalance reads.
 */
package api

import dto.FinishedTaskDto
import dto.PointBalanceDto
import dto.TaskDto
import dto.TaskIdDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface WcepApi {

    @POST("/external/v1/wcep/collect-task")
    suspend fun collectTask(@Body taskIdDto: TaskIdDto): PointBalanceDto

    @GET("/external/v1/wcep/tasks")
    suspend fun getTasks(): List<TaskDto>

    @GET("/external/v1/wcep/rewards-history")
    suspend fun getRewardsHistory(): List<FinishedTaskDto>

    @GET("/external/v1/wcep/points-balance")
    suspend fun getPointsBalance(): PointBalanceDto
}
