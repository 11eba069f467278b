package app.transaction.db

import app.model3.ImageRecord
import kotlinx.coroutines.flow.Flow

/**
 * Image files stored on the device, by key. ImageDaoImpl holds the SQL.
 */
interface ImageDao {

    fun getImage(idImage: String): Flow<ImageRecord?>

    suspend fun insertImage(image: ImageRecord)

    suspend fun deleteImage(id: String)
}
