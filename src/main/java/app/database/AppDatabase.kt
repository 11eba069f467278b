package app.database

import androidx.room.RoomDatabase
import app.transaction.db.AccountCardDao
import app.transaction.db.ImageDao

/**
 * The app's local database: cards by account and stored image files. AppDatabase_Impl creates
 * the tables.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun firstDao(): AccountCardDao

    abstract fun secondDao(): ImageDao
}
