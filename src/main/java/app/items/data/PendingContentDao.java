/*
 * Stores pending content rows in a Room table and reads them back, one-shot through suspending
 * calls or live through Flows. Every write runs on the coroutine path with a transaction around
 * the statement; every one-shot read runs with no transaction and a cancellation signal. Each read
 * maps a cursor row to a PendingContentDto in the same way, turning createdDate from epoch
 * milliseconds back into a Date through fromTimestamp. Deletes by item id and by space id reuse
 * shared statements held for the life of the object. Deletes of an id list build a new statement
 * on each call.
 */
package app.items.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.pending.PendingContentDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes rows of pending_content_table with the columns nordeBexItemId, uri,
 * createdDate and spaceId. Writes send null fields down a separate branch, and reads map a null
 * column back to a null field.
 */
public final class PendingContentDao implements ItemRepository {
    /**
     * Database that every query, statement and transaction here runs against. It is also passed to
     * each adapter so their statements compile on it.
     */
    public final RoomDatabase __db;
    /**
     * Turns one PendingContentDto into one insert. Its bind fills parameters 1 to 4 in the same
     * column order as its createQuery, so a change to one needs the same change to the other.
     */
    public final EntityInsertionAdapter<PendingContentDto> __insertAdapterOfPendingContentDto;
    /**
     * Statement shared across removeItem calls; acquire and release must stay paired so the next
     * caller can reuse it.
     */
    public final SharedSQLiteStatement deleteByItemIdAdapter;
    /**
     * Statement shared across deleteItem calls, paired with release in the same way as the item id
     * statement.
     */
    public final SharedSQLiteStatement deleteBySpaceIdAdapter;

    public PendingContentDao(RoomDatabase db) {
        __db = db;
        __insertAdapterOfPendingContentDto = new EntityInsertionAdapter<PendingContentDto>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, PendingContentDto item) {
                String itemId = item.getNordeBexItemId();
                if (itemId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, itemId);
                }
                String uri = item.getLocalUri();
                if (uri == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, uri);
                }
                // The creation date is stored as epoch milliseconds
                Date createdDate = item.getCreatedDate();
                // A boxed Long carries a null date through to bindNull(3). For example, a Date
                // whose getTime() is 1500 binds 1500, and a null Date binds NULL.
                Long timestamp;
                if (createdDate == null) {
                    timestamp = null;
                } else {
                    timestamp = createdDate.getTime();
                }
                if (timestamp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, timestamp);
                }
                String spaceId = item.getSpaceId();
                if (spaceId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, spaceId);
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a unique key is deleted and the new one
                // inserted instead of failing. Saving the same item twice therefore leaves the
                // second version.
                return "INSERT OR REPLACE INTO `pending_content_table` (`nordeBexItemId`,`uri`,`createdDate`,`spaceId`) VALUES (?,?,?,?)";
            }
        };
        deleteByItemIdAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // In SQLite, == compares like =, and NULL == NULL is not true. A null item id
                // bound here matches and deletes no rows.
                return "DELETE FROM pending_content_table WHERE nordeBexItemId == ?";
            }
        };
        deleteBySpaceIdAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM pending_content_table WHERE spaceId == ?";
            }
        };
    }

    /**
     * Reverses the conversion in bind: null gives null, and 1500L gives a Date 1500 ms after the
     * epoch.
     */
    private static Date fromTimestamp(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @Override
    public Object getItem(String itemId, Continuation<? super PendingContentDto> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pending_content_table WHERE nordeBexItemId == ?", 1);
        // A null id is bound as NULL, and == never matches NULL, so the result is then null.
        if (itemId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, itemId);
        }
        // The signal is handed to Room so that cancelling the calling coroutine can cancel the
        // running query.
        CancellationSignal signal = new CancellationSignal();
        // false runs the read outside a transaction; the callable runs once and its return value
        // resumes the continuation.
        return CoroutinesRoom.execute(__db, false, signal, new Callable() {
            @Override
            public Object call() throws Exception {
                // Stays null when the spaceId column is NULL, so the DTO gets a null space id.
                String spaceId = null;
                Object result = null;
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    // Each column index is looked up before any row is read; a missing column
                    // throws here instead of returning a partial object.
                    int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nordeBexItemId");
                    int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int spaceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spaceId");
                    // On an empty cursor moveToFirst is false, so result stays null.
                    if (cursor.moveToFirst()) {
                        String rowItemId = cursor.isNull(itemIdIndex) ? null : cursor.getString(itemIdIndex);
                        String uri = cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex);
                        Long timestamp = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                        Date date = fromTimestamp(timestamp);
                        if (!cursor.isNull(spaceIdIndex)) {
                            spaceId = cursor.getString(spaceIdIndex);
                        }
                        result = new PendingContentDto(rowItemId, uri, date, spaceId);
                    }
                } finally {
                    cursor.close();
                    // The query is returned to Room's pool after its single run; it must not be
                    // used again after this.
                    query.release();
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Flow<List<PendingContentDto>> observeItems(String spaceId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pending_content_table WHERE spaceId == ?", 1);
        query.bindString(1, spaceId);
        // The table name array decides which writes cause the callable to run again and a new list
        // to be emitted.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"pending_content_table"}, new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                ArrayList list;
                try {
                    int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nordeBexItemId");
                    int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int spaceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spaceId");
                    // Capacity is set to the row count so the list does not grow while rows are
                    // added; an empty result gives an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String itemId = cursor.isNull(itemIdIndex) ? null : cursor.getString(itemIdIndex);
                        String uri = cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex);
                        Long timestamp = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                        Date date = fromTimestamp(timestamp);
                        String rowSpaceId = cursor.isNull(spaceIdIndex) ? null : cursor.getString(spaceIdIndex);
                        list.add(new PendingContentDto(itemId, uri, date, rowSpaceId));
                    }
                } finally {
                    // Only the cursor is closed here, because the same query runs again on each
                    // emission.
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object saveItems(List<PendingContentDto> items, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public Object call() throws Exception {
                RoomDatabase database = __db;
                database.assertNotSuspendingTransaction();
                // If anything throws before setTransactionSuccessful, endTransaction in the
                // finally block rolls back every insert made so far.
                database.beginTransaction();
                try {
                    // Items are handled in list order, and one statement is reused for all of
                    // them. Each item is bound and inserted before the next item is bound; the
                    // statement goes back to the adapter even when an item throws.
                    __insertAdapterOfPendingContentDto.insert(items);
                    // Marks the transaction to commit; the commit itself happens in
                    // endTransaction.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<PendingContentDto>> observeAll() {
        // Zero arguments are declared, matching the query's absence of placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pending_content_table", 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"pending_content_table"}, new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                ArrayList list;
                try {
                    int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nordeBexItemId");
                    int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int spaceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spaceId");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String itemId = cursor.isNull(itemIdIndex) ? null : cursor.getString(itemIdIndex);
                        String uri = cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex);
                        Long timestamp = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                        Date date = fromTimestamp(timestamp);
                        String spaceId = cursor.isNull(spaceIdIndex) ? null : cursor.getString(spaceIdIndex);
                        list.add(new PendingContentDto(itemId, uri, date, spaceId));
                    }
                } finally {
                    cursor.close();
                }
                // The list holds one DTO per row in cursor order; an empty table gives an empty
                // list.
                return list;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object loadItems(String spaceId, Continuation<? super List<PendingContentDto>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pending_content_table WHERE spaceId == ?", 1);
        // A null space id is bound as NULL, which == never matches, so the list then comes back
        // empty.
        if (spaceId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, spaceId);
        }
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                ArrayList list;
                try {
                    int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nordeBexItemId");
                    int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int spaceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spaceId");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String itemId = cursor.isNull(itemIdIndex) ? null : cursor.getString(itemIdIndex);
                        String uri = cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex);
                        Long timestamp = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                        Date date = fromTimestamp(timestamp);
                        String rowSpaceId = cursor.isNull(spaceIdIndex) ? null : cursor.getString(spaceIdIndex);
                        list.add(new PendingContentDto(itemId, uri, date, rowSpaceId));
                    }
                } finally {
                    cursor.close();
                    // Released after the one run, as in getItem; this callable is never run again.
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public Flow<PendingContentDto> observeItem(String itemId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pending_content_table WHERE nordeBexItemId == ?", 1);
        query.bindString(1, itemId);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"pending_content_table"}, new Callable() {
            @Override
            public Object call() throws Exception {
                String spaceId = null;
                Object result = null;
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nordeBexItemId");
                    int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int spaceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spaceId");
                    if (cursor.moveToFirst()) {
                        String rowItemId = cursor.isNull(itemIdIndex) ? null : cursor.getString(itemIdIndex);
                        String uri = cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex);
                        Long timestamp = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                        Date date = fromTimestamp(timestamp);
                        if (!cursor.isNull(spaceIdIndex)) {
                            spaceId = cursor.getString(spaceIdIndex);
                        }
                        result = new PendingContentDto(rowItemId, uri, date, spaceId);
                    }
                } finally {
                    cursor.close();
                }
                // Reads only the first matching row, as getItem does, with the same null result
                // for an empty cursor.
                return result;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object saveItem(PendingContentDto item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public Object call() throws Exception {
                RoomDatabase database = __db;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    __insertAdapterOfPendingContentDto.insert(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteItem(String spaceId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public Object call() throws Exception {
                // The statement is acquired and bound before the transaction starts, so it must be
                // released on both the success and the failure path.
                SupportSQLiteStatement statement = deleteBySpaceIdAdapter.acquire();
                if (spaceId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, spaceId);
                }
                RoomDatabase database = __db;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                Unit result;
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable error) {
                    __db.endTransaction();
                    deleteBySpaceIdAdapter.release(statement);
                    throw error;
                }
                __db.endTransaction();
                // Frees the shared statement for the next caller
                // The statement is freed only when it is the adapter's shared one.
                // Any other statement leaves the flag as it is.
                deleteBySpaceIdAdapter.release(statement);
                return result;
            }
        }, continuation);
    }

    @Override
    public Object deleteItems(List<String> ids, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public Object call() throws Exception {
                StringBuilder builder = new StringBuilder("DELETE FROM pending_content_table WHERE nordeBexItemId IN (");
                // The placeholder count follows the list size, so the SQL is built on each call.
                // For example, three ids give "... IN (?,?,?)". An empty list gives no
                // placeholders.
                StringUtil.appendPlaceholders(builder, ids.size());
                String sql = builder.append(")").toString();
                // Compiled directly on the database for this call, not taken from a shared
                // adapter, because its text changes with the list size.
                SupportSQLiteStatement statement = __db.compileStatement(sql);
                // SQLite parameters are 1-based, so the first id binds to 1 and the nth to n, in
                // list order.
                int index = 1;
                for (String id : ids) {
                    if (id == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindString(index, id);
                    }
                    index++;
                }
                RoomDatabase database = __db;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object removeItem(String itemId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public Object call() throws Exception {
                SupportSQLiteStatement statement = deleteByItemIdAdapter.acquire();
                if (itemId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, itemId);
                }
                RoomDatabase database = __db;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                Unit result;
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable error) {
                    __db.endTransaction();
                    deleteByItemIdAdapter.release(statement);
                    throw error;
                }
                __db.endTransaction();
                // Frees the shared statement for the next caller
                deleteByItemIdAdapter.release(statement);
                return result;
            }
        }, continuation);
    }
}
