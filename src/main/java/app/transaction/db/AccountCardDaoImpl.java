/*
 * Room data-access implementation that stores account-card parent rows and card rows in SQLite and
 * reads a parent back together with its cards. The constructor prepares insert-or-replace adapters
 * and a shared delete statement. Each suspend method hands a Callable to CoroutinesRoom.execute,
 * which runs it on Room's executor and resumes the given continuation with the result. Writes open
 * a transaction, run one statement and mark the transaction successful before ending it. The read
 * path queries parent rows, then calls loadCards to attach the cards whose accountNumber equals
 * each parent's accountId, all inside one transaction.
 */
package app.transaction.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

import account.card.AccountCardDto;
import account.card.AccountCardExtras;
import account.card.AccountCardParent;

import androidx.collection.ArrayMap;

public final class AccountCardDaoImpl implements AccountCardDao {
    /**
     * Database that every adapter, statement and transaction in this class is bound to.
     */
    public final RoomDatabase db;
    /**
     * Writes AccountCardExtras into account_cards_parent; INSERT OR REPLACE replaces a conflicting
     * row instead of failing the insert.
     */
    public final EntityInsertionAdapter<AccountCardExtras> insertionAdapterOfParent;
    /**
     * Writes AccountCardDto rows into account_cards; the binding order in bind must match the nine
     * columns listed in createQuery.
     */
    public final EntityInsertionAdapter<AccountCardDto> insertionAdapterOfCard;
    /**
     * Reusable compiled delete keyed by accountId; a caller must acquire it, bind it and release
     * it, in that order.
     */
    public final SharedSQLiteStatement deleteParentStatement;

    public AccountCardDaoImpl(RoomDatabase db) {
        this.db = db;
        insertionAdapterOfParent = new EntityInsertionAdapter<AccountCardExtras>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, AccountCardExtras value) {
                // bindString cannot take null, so an absent value goes through bindNull instead.
                String accountId = value.getAccountId();
                if (accountId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, accountId);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `account_cards_parent` (`accountId`) VALUES (?)";
            }
        };
        insertionAdapterOfCard = new EntityInsertionAdapter<AccountCardDto>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, AccountCardDto value) {
                // Parameter indexes 1 to 9 follow the column order in createQuery; reordering
                // either side would store values in the wrong columns.
                String cardId = value.getCardId();
                if (cardId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, cardId);
                }
                String userName = value.getUserName();
                if (userName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userName);
                }
                String cardType = value.getCardType();
                if (cardType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, cardType);
                }
                String cardMaterial = value.getCardMaterial();
                if (cardMaterial == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, cardMaterial);
                }
                String status = value.getStatus();
                if (status == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, status);
                }
                String accountNumber = value.getAccountNumber();
                if (accountNumber == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, accountNumber);
                }
                String designType = value.getDesignType();
                if (designType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, designType);
                }
                // getLast4 feeds the last4Digits column.
                String last4Digits = value.getLast4();
                if (last4Digits == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, last4Digits);
                }
                String membershipPlan = value.getMembershipPlan();
                if (membershipPlan == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, membershipPlan);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `account_cards` (`card_id`,`userName`,`cardType`,`cardMaterial`,`status`,`accountNumber`,`designType`,`last4Digits`,`membershipPlan`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        deleteParentStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM account_cards_parent WHERE accountId =? ";
            }
        };
        new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM account_cards WHERE card_id =? ";
            }
        };
    }

    @Override
    public Object insertCards(List<AccountCardDto> cards, Continuation<? super Unit> continuation) {
        // The true flag marks this work as transactional, so Room dispatches it on its transaction
        // executor rather than its query executor.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // The whole list is written inside one transaction, so if any insert throws,
                    // none of the cards is committed; an empty list commits without writing
                    // anything.
                    insertionAdapterOfCard.insert(cards);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getParentWithCards(String accountId, Continuation<? super AccountCardParent> continuation) {
        // Room pools query objects; this one must be released after use, which the finally block
        // in call does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM account_cards_parent WHERE accountId =?", 1);
        if (accountId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, accountId);
        }
        // Passing this signal lets Room cancel the running query when the coroutine is cancelled.
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(db, true, signal, new Callable<AccountCardParent>() {
            @Override
            public AccountCardParent call() throws Exception {
                // The parent read and the card read in loadCards share this transaction, so both
                // see the same data.
                db.beginTransaction();
                AccountCardParent result = null;
                try {
                    Cursor cursor = DBUtil.query(db, query, true, null);
                    try {
                        int accountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountId");
                        // Maps each parent accountId to an empty list for loadCards to fill;
                        // ArrayMap keeps keys unique, so duplicate accountIds share one list.
                        ArrayMap<String, ArrayList<AccountCardDto>> cardsByAccount = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            String key = cursor.getString(accountIdIndex);
                            if (cardsByAccount.get(key) == null) {
                                cardsByAccount.put(key, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so the cursor can be read again after
                        // loadCards, which runs its own query and does not move this cursor.
                        cursor.moveToPosition(-1);
                        loadCards(cardsByAccount);
                        // Only the first parent row becomes the result, and with no matching row
                        // the result stays null. Example: a parent row with accountId A, plus
                        // cards whose accountNumber is A, yields AccountCardParent holding extras
                        // for A and those cards.
                        if (cursor.moveToFirst()) {
                            AccountCardExtras parent = null;
                            // A NULL accountId leaves parent null, but a card list is still looked
                            // up for that row.
                            if (!cursor.isNull(accountIdIndex)) {
                                String parentId = null;
                                if (!cursor.isNull(accountIdIndex)) {
                                    parentId = cursor.getString(accountIdIndex);
                                }
                                parent = new AccountCardExtras(parentId);
                            }
                            ArrayList<AccountCardDto> cards = cardsByAccount.get(cursor.getString(accountIdIndex));
                            // Falls back to an empty list so the result never carries a null card
                            // list.
                            ArrayList<AccountCardDto> parentCards = cards == null ? new ArrayList<AccountCardDto>() : cards;
                            result = new AccountCardParent(parent, parentCards);
                        }
                        // Marked successful only after the result is built; an exception skips
                        // this line and ends the transaction without committing.
                        db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                        query.release();
                    }
                } finally {
                    db.endTransaction();
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object insertParentWithCards(AccountCardParent parent, Continuation<? super Unit> continuation) {
        // withTransaction suspends until a transaction is open and runs the block inside it, so
        // whatever the default body does on this DAO commits or rolls back as one unit.
        return RoomDatabaseKt.withTransaction(db, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation innerContinuation = (Continuation) o;
                // Delegates to the default method body declared on AccountCardDao, passing this
                // instance and the transaction's own continuation.
                return AccountCardDao.DefaultImpls.insertParentWithCards(AccountCardDaoImpl.this, parent, innerContinuation);
            }
        }, continuation);
    }

    @Override
    public Object deleteParent(String accountId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Binding happens before the transaction opens; the release in the finally block
                // returns the statement for reuse even when the delete throws.
                SupportSQLiteStatement statement = deleteParentStatement.acquire();
                if (accountId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, accountId);
                }
                db.beginTransaction();
                try {
                    // Deleting an accountId that has no row affects zero rows and still completes
                    // normally.
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteParentStatement.release(statement);
                }
            }
        }, continuation);
    }

    // Fills the map's lists with the cards whose accountNumber matches the key.
    public final void loadCards(ArrayMap<String, ArrayList<AccountCardDto>> map) {
        // Found cards are added to the lists held as the map's values, so the caller sees them
        // through its own map; an empty map returns without querying.
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Larger maps are loaded in chunks of 999 keys
        if (map.size() > 999) {
            // Example: 2,500 keys give recursive calls with 999, 999 and 502 keys, which keeps
            // each IN list within SQLite's default limit of 999 bound parameters. Each chunk holds
            // the original value lists, so cards still land in the caller's map.
            ArrayMap<String, ArrayList<AccountCardDto>> chunk = new ArrayMap<>(999);
            int limit = map.size();
            int mapIndex = 0;
            int chunkIndex = 0;
            while (mapIndex < limit) {
                chunk.put(map.keyAt(mapIndex), map.valueAt(mapIndex));
                mapIndex++;
                chunkIndex++;
                if (chunkIndex == 999) {
                    loadCards(chunk);
                    chunk = new ArrayMap<>(999);
                    chunkIndex = 0;
                }
            }
            // Flushes the final partial chunk; when the size is an exact multiple of 999 this is
            // skipped, because chunkIndex was just reset to 0.
            if (chunkIndex > 0) {
                loadCards(chunk);
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `card_id`,`userName`,`cardType`,`cardMaterial`,`status`,`accountNumber`,`designType`,`last4Digits`,`membershipPlan` FROM `account_cards` WHERE `accountNumber` IN (");
        int size = keySet.size();
        // Appends one comma-separated placeholder per key, so the placeholder count matches the
        // bind loop below.
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 0);
        Iterator<String> iterator = keySet.iterator();
        // SQL parameter indexes start at 1.
        int argIndex = 1;
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        // No transaction is opened here; when called from getParentWithCards, this query runs
        // inside that method's transaction.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int accountNumberIndex = CursorUtil.getColumnIndex(cursor, "accountNumber");
            // Without an accountNumber column no card can be matched, so the method returns
            // without adding anything, and the finally block still closes the cursor.
            if (accountNumberIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // Rows are grouped by accountNumber, and a row whose value is not a key in the map
                // is skipped.
                ArrayList<AccountCardDto> cards = map.get(cursor.getString(accountNumberIndex));
                if (cards != null) {
                    // Columns are read by position 0 to 8, matching the order of the explicit
                    // SELECT list above.
                    String cardId = cursor.isNull(0) ? null : cursor.getString(0);
                    String userName = cursor.isNull(1) ? null : cursor.getString(1);
                    String cardType = cursor.isNull(2) ? null : cursor.getString(2);
                    String cardMaterial = cursor.isNull(3) ? null : cursor.getString(3);
                    String status = cursor.isNull(4) ? null : cursor.getString(4);
                    String accountNumber = cursor.isNull(5) ? null : cursor.getString(5);
                    String designType = cursor.isNull(6) ? null : cursor.getString(6);
                    String last4Digits = cursor.isNull(7) ? null : cursor.getString(7);
                    String membershipPlan = cursor.isNull(8) ? null : cursor.getString(8);
                    cards.add(new AccountCardDto(cardId, userName, cardType, cardMaterial, status, accountNumber, designType, last4Digits, membershipPlan));
                }
            }
        } finally {
            cursor.close();
        }
    }

    public Object insertParent(AccountCardExtras parent, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    insertionAdapterOfParent.insert(parent);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }
}
