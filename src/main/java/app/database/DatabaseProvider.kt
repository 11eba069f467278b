package app.database

import android.content.Context
import androidx.room.Room

/**
 * Opens the app database on first use and hands out the same instance afterwards.
 */
class DatabaseProvider(private val context: Context) {

    private val instance: AppDatabase by lazy {
        Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
            .build()
    }

    fun getDatabase(): AppDatabase = instance

    companion object {
        private const val DATABASE_NAME = "app_database"
    }
}
