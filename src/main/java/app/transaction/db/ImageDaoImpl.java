/*
 * Room data-access implementation for the image table, which holds an id and a file path per row.
 * Reads are exposed as a Flow that queries again whenever Room reports a change to the image
 * table. Insert and delete are suspend calls that each run a single statement in a transaction on
 * Room's executor. The insert adapter and the delete statement are built once in the constructor
 * and reused by every call.
 */
package app.transaction.db;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

import app.model3.ImageRecord;

public final class ImageDaoImpl implements ImageDao {
    public final RoomDatabase db;
    /**
     * INSERT OR REPLACE, so saving an image whose row conflicts with an existing one replaces that
     * row instead of failing.
     */
    public final EntityInsertionAdapter<ImageRecord> insertionAdapterOfImageRecord;
    public final SharedSQLiteStatement deleteImageStatement;

    public ImageDaoImpl(RoomDatabase db) {
        this.db = db;
        insertionAdapterOfImageRecord = new EntityInsertionAdapter<ImageRecord>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ImageRecord value) {
                // getKey supplies the id column and getPath supplies the filePath column, bound in
                // the same order as the VALUES list.
                String id = value.getKey();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String filePath = value.getPath();
                if (filePath == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, filePath);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `image` (`id`,`filePath`) VALUES (?,?)";
            }
        };
        deleteImageStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `image` WHERE id = ?";
            }
        };
    }

    @Override
    public Flow<ImageRecord> getImage(String idImage) {
        // The bound query lives as long as the flow, because every emission runs this same query
        // again.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `image` WHERE id=?", 1);
        if (idImage == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, idImage);
        }
        RoomDatabase database = this.db;
        // Listing image makes the flow run the callable again after any write to that table,
        // including writes from insertImage and deleteImage.
        String[] tableNames = {"image"};
        Callable<ImageRecord> callable = new Callable<ImageRecord>() {
            @Override
            public ImageRecord call() throws Exception {
                ImageRecord result = null;
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    // Emits null when no row has the id; otherwise only the first row is used.
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String filePath = null;
                        if (!cursor.isNull(filePathIndex)) {
                            filePath = cursor.getString(filePathIndex);
                        }
                        result = new ImageRecord(id, filePath);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            // The query is released once the flow's callable is collected
            @Override
            public void finalize() {
                query.release();
            }
        };
        // The false flag means each query runs outside a transaction.
        return CoroutinesRoom.createFlow(database, false, tableNames, callable);
    }

    @Override
    public Object insertImage(ImageRecord image, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    insertionAdapterOfImageRecord.insert(image);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteImage(String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is bound before the transaction and returned in the finally
                // block, so the next caller can acquire it even after a failure.
                SupportSQLiteStatement statement = deleteImageStatement.acquire();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteImageStatement.release(statement);
                }
            }
        }, continuation);
    }
}
