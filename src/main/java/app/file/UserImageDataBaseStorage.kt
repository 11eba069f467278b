/*
 * Stores one image path per string key through secondDao and reads it back as a Flow of File?,
 * with ImageFileMapper converting each record.
 */
package app.file

import app.converter.ImageConverter
import app.database.DatabaseProvider
import app.model3.ImageRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import java.io.File

class UserImageDataBaseStorage(
    private val database: DatabaseProvider,
    private val converter: ImageConverter
) {

    /**
     * The absolute path keeps the record independent of the working directory.
     */
    suspend fun insertOrUpdate(key: String, file: File) {
        database.getDatabase().secondDao().insertImage(
            ImageRecord(
                key = key,
                path = file.absolutePath,
            )
        )
    }

    suspend fun delete(key: String) {
        database.getDatabase().secondDao().deleteImage(key)
    }

    /**
     * Nothing touches the database until collection; transformLatest then collects the DAO's
     * record stream for the key.
     */
    fun read(key: String): Flow<File?> = flow {
        val db = database.getDatabase()
        emit(db)
    }.transformLatest { db ->
        db.secondDao().getImage(key)
            .collect(ImageFileMapper(this, this@UserImageDataBaseStorage))
    }
}
