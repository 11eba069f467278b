package app.database

import androidx.room.RoomDatabase
import app.transaction.db.AccountCardDao
import app.transaction.db.ImageDao
import app.transaction.db.TransactionDao

/**
 * The app's local database: cards by account, stored image files and transactions by account.
 * AppDatabase_Impl creates the tables.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun firstDao(): AccountCardDao

    abstract fun secondDao(): ImageDao

    abstract fun transactionDao(): TransactionDao
}
