/*
 * Stores each Transaction as one flat row of the transactions table and rebuilds it on read. The
 * insertion adapter binds 26 values in the column order that createQuery lists, and readRow maps a
 * cursor row back to a Transaction by column name, so the two stay in step only through those
 * names. Every read binds one accountId and runs through CoroutinesRoom.execute. queryList serves
 * both list orders, while getFirst reads at most one row. insertOrUpdate writes a whole list
 * inside one SQLite transaction, replacing rows whose id already exists.
 */
package app.transaction.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import api.Address;
import api.Coordinates;
import api.Location;
import api.Merchant;
import api.Transaction;
import app.model3.AmountDto;
import splitbill.SplitBillDto;

/**
 * The nested parts of a transaction are kept in prefixed columns. A part reads back as null when
 * its columns are all NULL (the merchant and the split bill: when their required column is NULL).
 */
public final class TransactionDaoImpl implements TransactionDao {
    /**
     * Shared by every query and by the insert transaction.
     */
    public final RoomDatabase db;
    /**
     * Built once in the constructor and reused by each insertOrUpdate call.
     */
    public final EntityInsertionAdapter<Transaction> insertionAdapterOfTransaction;

    public TransactionDaoImpl(RoomDatabase db) {
        this.db = db;
        insertionAdapterOfTransaction = new EntityInsertionAdapter<Transaction>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Transaction value) {
                // Bind positions 1 to 26 must follow the column list in createQuery. Adding or
                // moving a column means changing both together.
                bindText(statement, 1, value.getTransactionId());
                bindText(statement, 2, value.getSequenceNumber());
                bindText(statement, 3, value.getAccountId());
                // The amount is read without a null check, so a Transaction with a null amount
                // throws NullPointerException here.
                bindText(statement, 4, value.getAmount().getValue());
                bindText(statement, 5, value.getAmount().getCurrencyCode());
                statement.bindLong(6, value.getDate());
                bindText(statement, 7, value.getTitle());
                bindText(statement, 8, value.getTypeName());
                bindText(statement, 9, value.getDirectionName());
                statement.bindLong(10, value.getSortNumber());
                bindText(statement, 11, value.getCategoryName());
                SplitBillDto fenbeRen = value.getFenbeRen();
                // A NULL in column 12 is what readRow takes to mean there is no split bill, so the
                // other three fenbeRen columns are not read back in that case.
                if (fenbeRen == null) {
                    statement.bindNull(12);
                } else {
                    // The boolean is stored as 1 or 0, and readRow turns any nonzero value back
                    // into true.
                    statement.bindLong(12, fenbeRen.getCanFenbeRen() ? 1 : 0);
                }
                bindText(statement, 13, fenbeRen == null ? null : fenbeRen.getDebtorRequestId());
                bindText(statement, 14, fenbeRen == null ? null : fenbeRen.getCreditorRequestId());
                bindText(statement, 15, fenbeRen == null ? null : fenbeRen.getNotes());
                Merchant merchant = value.getMerchant();
                bindText(statement, 16, merchant == null ? null : merchant.getName());
                bindText(statement, 17, merchant == null ? null : merchant.getCategoryName());
                bindText(statement, 18, merchant == null ? null : merchant.getUri());
                bindText(statement, 19, merchant == null ? null : merchant.getLabel());
                bindText(statement, 20, merchant == null ? null : merchant.getCode());
                // Location, address and coordinates are reached only through the merchant. With a
                // null merchant, all eleven merchant, address and coordinate columns are written
                // as NULL.
                Location location = merchant == null ? null : merchant.getLocation();
                Address address = location == null ? null : location.getAddress();
                bindText(statement, 21, address == null ? null : address.getStreet());
                bindText(statement, 22, address == null ? null : address.getCity());
                bindText(statement, 23, address == null ? null : address.getZip());
                bindText(statement, 24, address == null ? null : address.getCountry());
                Coordinates coordinates = location == null ? null : location.getCoordinates();
                bindText(statement, 25, coordinates == null ? null : coordinates.getLatitude());
                bindText(statement, 26, coordinates == null ? null : coordinates.getLongitude());
            }

            @Override
            public String createQuery() {
                // A transaction with an existing id replaces the stored row.
                return "INSERT OR REPLACE INTO `transactions` (`transactionId`,`sequenceNumber`,`accountId`,`amount_value`,`amount_currencyCode`,`date`,`title`,`typeName`,`directionName`,`sortNumber`,`categoryName`,`fenbeRen_canFenbeRen`,`fenbeRen_debtorRequestId`,`fenbeRen_creditorRequestId`,`fenbeRen_notes`,`merchant_name`,`merchant_categoryName`,`merchant_uri`,`merchant_label`,`merchant_code`,`address_street`,`address_city`,`address_zip`,`address_country`,`coordinates_latitude`,`coordinates_longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    /**
     * bindString does not take null, so a null value is bound as SQL NULL instead.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * getColumnIndexOrThrow throws if the column is missing, and every query here selects all
     * columns. A NULL column comes back as a Java null.
     */
    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * The parts are built inside out: address and coordinates first, then location, merchant and
     * the Transaction.
     */
    private static Transaction readRow(Cursor cursor) {
        SplitBillDto fenbeRen = null;
        int canFenbeRenIndex = cursor.getColumnIndexOrThrow("fenbeRen_canFenbeRen");
        if (!cursor.isNull(canFenbeRenIndex)) {
            fenbeRen = new SplitBillDto(
                    cursor.getLong(canFenbeRenIndex) != 0,
                    text(cursor, "fenbeRen_debtorRequestId"),
                    text(cursor, "fenbeRen_creditorRequestId"),
                    text(cursor, "fenbeRen_notes"));
        }
        Merchant merchant = null;
        String merchantName = text(cursor, "merchant_name");
        if (merchantName != null) {
            String street = text(cursor, "address_street");
            String city = text(cursor, "address_city");
            String zip = text(cursor, "address_zip");
            String country = text(cursor, "address_country");
            // The address is dropped only when all four of its columns are NULL. A row with just a
            // city still gives an Address with three null fields.
            Address address = street == null && city == null && zip == null && country == null
                    ? null : new Address(street, city, zip, country);
            String latitude = text(cursor, "coordinates_latitude");
            String longitude = text(cursor, "coordinates_longitude");
            // Coordinates need both halves. A row with a latitude and a NULL longitude reads back
            // with null coordinates, so the stored latitude is not returned.
            Coordinates coordinates = latitude == null || longitude == null
                    ? null : new Coordinates(latitude, longitude);
            // Location is null only when both the address and the coordinates came back null.
            Location location = address == null && coordinates == null
                    ? null : new Location(address, coordinates);
            merchant = new Merchant(
                    merchantName,
                    text(cursor, "merchant_categoryName"),
                    text(cursor, "merchant_uri"),
                    text(cursor, "merchant_label"),
                    text(cursor, "merchant_code"),
                    location);
        }
        // An AmountDto is always built, even when both amount columns are NULL, so a read
        // Transaction never has a null amount.
        return new Transaction(
                text(cursor, "sequenceNumber"),
                text(cursor, "transactionId"),
                text(cursor, "accountId"),
                new AmountDto(text(cursor, "amount_value"), text(cursor, "amount_currencyCode")),
                cursor.getLong(cursor.getColumnIndexOrThrow("date")),
                text(cursor, "title"),
                text(cursor, "typeName"),
                text(cursor, "directionName"),
                cursor.getLong(cursor.getColumnIndexOrThrow("sortNumber")),
                fenbeRen,
                merchant,
                text(cursor, "categoryName"));
    }

    /**
     * Shared by both list reads. The SQL must have exactly one placeholder, and that placeholder
     * receives accountId.
     */
    private Object queryList(String sql, String accountId, Continuation<? super List<Transaction>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindString(1, accountId);
        // Passing false means this read is not wrapped in a transaction.
        return CoroutinesRoom.execute(db, false, new CancellationSignal(), new Callable<List<Transaction>>() {
            @Override
            public List<Transaction> call() throws Exception {
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // getCount pre-sizes the list. An account with no rows gives an empty list,
                    // not null.
                    List<Transaction> result = new ArrayList<Transaction>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readRow(cursor));
                    }
                    return result;
                } finally {
                    // The cursor is closed before the pooled query is released, on success and on
                    // failure alike.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getFirst(String accountId, Continuation<? super Transaction> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `transactions` WHERE accountId = ? LIMIT 1", 1);
        query.bindString(1, accountId);
        return CoroutinesRoom.execute(db, false, new CancellationSignal(), new Callable<Transaction>() {
            @Override
            public Transaction call() throws Exception {
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // No stored transaction for the account gives null.
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllOrderedByDate(String accountId, Continuation<? super List<Transaction>> continuation) {
        // Newest first, the order TransactionNetworkStorage keys pages by.
        return queryList("SELECT * FROM `transactions` WHERE accountId = ? ORDER BY date DESC", accountId, continuation);
    }

    @Override
    public Object getAllOrderedBySortNumber(String accountId, Continuation<? super List<Transaction>> continuation) {
        // Rows come back with the highest sortNumber first.
        return queryList("SELECT * FROM `transactions` WHERE accountId = ? ORDER BY sortNumber DESC", accountId, continuation);
    }

    @Override
    public Object insertOrUpdate(List<Transaction> transactions, Continuation<? super Unit> continuation) {
        // Passing true runs the callable on Room's transaction path. The explicit begin and end
        // below still make the whole list one SQLite transaction, so the list is committed all
        // together or not at all.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // An empty list opens and commits a transaction that writes nothing.
                db.beginTransaction();
                try {
                    // A failed insert skips setTransactionSuccessful, so nothing is committed.
                    insertionAdapterOfTransaction.insert(transactions);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Without setTransactionSuccessful, endTransaction rolls back every row of the
                    // list.
                    db.endTransaction();
                }
            }
        }, continuation);
    }
}
