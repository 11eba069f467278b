/*
 * Implements the Room database for AppDatabase at schema version 1. createOpenHelper wraps a
 * delegate in a RoomOpenHelper, which creates, drops or validates the four tables when the file is
 * opened, and passes it to the configured SQLite helper factory. createInvalidationTracker lists
 * the same four table names so that writes to them reach observers. clearAllTables empties the
 * four tables in one transaction and then shrinks the file. Each DAO getter builds its
 * implementation lazily under double-checked locking on this instance.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.transaction.db.AccountCardDao;
import app.transaction.db.AccountCardDaoImpl;
import app.transaction.db.ImageDao;
import app.transaction.db.ImageDaoImpl;
import app.transaction.db.TransactionDao;
import app.transaction.db.TransactionDaoImpl;

/**
 * The database class that Room's compiler makes for AppDatabase: it creates and checks the
 * tables that the DAOs read and write, and hands out one instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile lets the unsynchronized first read in each getter see a DAO written inside the
     * synchronized block by another thread.
     */
    private volatile AccountCardDao _accountCardDao;

    private volatile ImageDao _imageDao;

    private volatile TransactionDao _transactionDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The delegate carries version 1. IDENTITY_HASH and LEGACY_HASH go to the helper so it can
        // tell whether an existing file was built from this schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // The parent table holds only account ids, one row per account, keyed by
                // accountId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `account_cards_parent` (`accountId` TEXT NOT NULL, PRIMARY KEY(`accountId`))");
                // cardMaterial is the only nullable column here, which is why its validation entry
                // below has notNull false.
                db.execSQL("CREATE TABLE IF NOT EXISTS `account_cards` (`card_id` TEXT NOT NULL, `userName` TEXT NOT NULL, `cardType` TEXT NOT NULL, `cardMaterial` TEXT, `status` TEXT NOT NULL, `accountNumber` TEXT NOT NULL, `designType` TEXT NOT NULL, `last4Digits` TEXT NOT NULL, `membershipPlan` TEXT NOT NULL, PRIMARY KEY(`card_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `image` (`id` TEXT NOT NULL, `filePath` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Columns sharing a prefix such as amount_, merchant_ or address_ hold parts of
                // one value. The two amount_ columns are NOT NULL, while every fenbeRen_,
                // merchant_, address_ and coordinates_ column may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`transactionId` TEXT NOT NULL, `sequenceNumber` TEXT NOT NULL, `accountId` TEXT NOT NULL, `amount_value` TEXT NOT NULL, `amount_currencyCode` TEXT NOT NULL, `date` INTEGER NOT NULL, `title` TEXT NOT NULL, `typeName` TEXT NOT NULL, `directionName` TEXT NOT NULL, `sortNumber` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `fenbeRen_canFenbeRen` INTEGER, `fenbeRen_debtorRequestId` TEXT, `fenbeRen_creditorRequestId` TEXT, `fenbeRen_notes` TEXT, `merchant_name` TEXT, `merchant_categoryName` TEXT, `merchant_uri` TEXT, `merchant_label` TEXT, `merchant_code` TEXT, `address_street` TEXT, `address_city` TEXT, `address_zip` TEXT, `address_country` TEXT, `coordinates_latitude` TEXT, `coordinates_longitude` TEXT, PRIMARY KEY(`transactionId`))");
                // The master table stores the identity hash written on the next line, so later
                // opens can compare it with IDENTITY_HASH.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Runs when the schema is rebuilt destructively: all four tables are dropped
                // before the callbacks hear of it.
                db.execSQL("DROP TABLE IF EXISTS `account_cards_parent`");
                db.execSQL("DROP TABLE IF EXISTS `account_cards`");
                db.execSQL("DROP TABLE IF EXISTS `image`");
                db.execSQL("DROP TABLE IF EXISTS `transactions`");
                // The list is read once into a local, and it is null when no callbacks were
                // registered, hence the check.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // onCreate only forwards to the registered callbacks; the tables themselves come
                // from createAllTables.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised on this same
                // connection, and user callbacks run last.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Removes sync triggers that Room keeps for FTS tables before a migration runs.
                // This schema defines no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Left empty because nothing needs restoring after a migration.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Each check builds the expected TableInfo and compares it with what
                // TableInfo.read finds in the file. In Column, true/false is notNull and the
                // number is the position in the primary key, with 0 meaning not part of it.
                final HashMap<String, TableInfo.Column> _columnsParent = new HashMap<String, TableInfo.Column>(1);
                _columnsParent.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoParent = new TableInfo("account_cards_parent", _columnsParent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingParent = TableInfo.read(db, "account_cards_parent");
                // The first mismatch returns at once with Expected and Found text, and later
                // tables are not checked.
                if (!_infoParent.equals(_existingParent)) {
                    return new RoomOpenHelper.ValidationResult(false, "account_cards_parent.\n"
                            + " Expected:\n" + _infoParent + "\n"
                            + " Found:\n" + _existingParent);
                }
                // Capacity 9 matches the nine columns created for account_cards.
                final HashMap<String, TableInfo.Column> _columnsCards = new HashMap<String, TableInfo.Column>(9);
                _columnsCards.put("card_id", new TableInfo.Column("card_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCards.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCards.put("cardType", new TableInfo.Column("cardType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // notNull false here mirrors the nullable cardMaterial column in createAllTables.
                _columnsCards.put("cardMaterial", new TableInfo.Column("cardMaterial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCards.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCards.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCards.put("designType", new TableInfo.Column("designType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCards.put("last4Digits", new TableInfo.Column("last4Digits", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCards.put("membershipPlan", new TableInfo.Column("membershipPlan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoCards = new TableInfo("account_cards", _columnsCards, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingCards = TableInfo.read(db, "account_cards");
                if (!_infoCards.equals(_existingCards)) {
                    return new RoomOpenHelper.ValidationResult(false, "account_cards.\n"
                            + " Expected:\n" + _infoCards + "\n"
                            + " Found:\n" + _existingCards);
                }
                // The image row pairs an id key with the stored file path, and both are required.
                final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(2);
                _columnsImage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImage.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoImage = new TableInfo("image", _columnsImage, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingImage = TableInfo.read(db, "image");
                if (!_infoImage.equals(_existingImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "image.\n"
                            + " Expected:\n" + _infoImage + "\n"
                            + " Found:\n" + _existingImage);
                }
                // Reached only when account_cards_parent, account_cards and image all match what
                // the file holds.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, LEGACY_HASH);
        // config.name is the database file name that the helper opens, and the callback carries
        // the RoomOpenHelper built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The helper factory supplied in the configuration decides how the SQLite helper is made.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only tables named here can notify observers of changes, so this list matches the four
        // created tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account_cards_parent", "account_cards", "image", "transactions");
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless the configuration allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The deletes share one transaction, so either all four tables are emptied or none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `account_cards_parent`");
            _db.execSQL("DELETE FROM `account_cards`");
            _db.execSQL("DELETE FROM `image`");
            _db.execSQL("DELETE FROM `transactions`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This sits in finally, so it runs even if a delete failed. The checkpoint copies the
            // write-ahead log into the main file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // None of the three DAOs needs a type converter, so each maps to an empty list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AccountCardDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ImageDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TransactionDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The list is empty because this database declares no auto migrations.
        return new ArrayList<Migration>(Arrays.<Migration>asList());
    }

    @Override
    public AccountCardDao firstDao() {
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (_accountCardDao != null) {
            return _accountCardDao;
        } else {
            synchronized (this) {
                // Checking again inside the lock means two racing threads still create only one
                // AccountCardDaoImpl.
                if (_accountCardDao == null) {
                    _accountCardDao = new AccountCardDaoImpl(this);
                }
                return _accountCardDao;
            }
        }
    }

    @Override
    public ImageDao secondDao() {
        if (_imageDao != null) {
            return _imageDao;
        } else {
            synchronized (this) {
                // Same double check as firstDao, so only one ImageDaoImpl is built.
                if (_imageDao == null) {
                    _imageDao = new ImageDaoImpl(this);
                }
                return _imageDao;
            }
        }
    }

    @Override
    public TransactionDao transactionDao() {
        if (_transactionDao != null) {
            return _transactionDao;
        } else {
            synchronized (this) {
                // Same double check, so only one TransactionDaoImpl is built.
                if (_transactionDao == null) {
                    _transactionDao = new TransactionDaoImpl(this);
                }
                return _transactionDao;
            }
        }
    }

    /**
     * Written into the master table when the tables are created and compared with the stored value
     * on each later open.
     */
    private static final String IDENTITY_HASH = "3f1c8a9e2b7d4c6a8e0f1b2c3d4e5f60";

    /**
     * Passed to the helper with IDENTITY_HASH as a second hash against which an existing file's
     * stored hash can be matched.
     */
    private static final String LEGACY_HASH = "9a2e4c6b8d0f1a3c5e7b9d1f3a5c7e90";
}
