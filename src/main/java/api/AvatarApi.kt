/*
 * Uploads an avatar photo for a prospect or for a customer through two separate paths, and both
 * answer with CustomerInfoDto.
 */
package api

import app.dto2.CustomerInfoDto
import app.dto2.UploadPhotoDto
import retrofit2.http.Body
import retrofit2.http.POST

interface AvatarApi {
    @POST("/external/v1/prospect/upload-avatar")
    suspend fun uploadProspectAvatar(@Body body: UploadPhotoDto): CustomerInfoDto

    @POST("/external/v1/customer/upload-avatar")
    suspend fun uploadCustomerAvatar(@Body body: UploadPhotoDto): CustomerInfoDto
}
