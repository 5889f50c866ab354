package app.items.data;

import a1.c;

import android.database.Cursor;
import android.os.CancellationSignal;

import b1.f_2;

import hf.o_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kf.d_2;

import app.pending.PendingContentDto;

import app.runtime.a0_2;
import app.runtime.j_2;
import app.runtime.m_2;
import app.runtime.x_2;
import app.runtime.z_2;

import y6.q_2;

/**
 * Reads and writes rows of pending_content_table with the columns nordeBexItemId, uri,
 * createdDate and spaceId. Writes send null fields down a separate branch, and reads map a null
 * column back to a null field.
 */
public final class PendingContentDao implements ItemRepository {
    public final q_2 dateConverter = new q_2(4);
    public final x_2 __db;
    public final m_2<PendingContentDto> __insertAdapterOfPendingContentDto;
    public final a0_2 deleteByItemIdAdapter;
    public final a0_2 deleteBySpaceIdAdapter;

    public PendingContentDao(x_2 db) {
        __db = db;
        // Positions 1 to 4 follow the column list in the INSERT text below. Change both together,
        // or values land in the wrong columns.
        __insertAdapterOfPendingContentDto = new m_2(db) {
            @Override
            public void d(f_2 statement, Object entity) {
                PendingContentDto item = (PendingContentDto) entity;
                String itemId = item.nordeBexItemId;
                if (itemId == null) {
                    statement.o0(1);
                } else {
                    statement.l(1, itemId);
                }
                String uri = item.uri;
                if (uri == null) {
                    statement.o0(2);
                } else {
                    statement.l(2, uri);
                }
                // The creation date is stored as epoch milliseconds
                Date createdDate = item.createdDate;
                Long timestamp;
                // A missing date becomes a null column rather than 0. For example, a date 1500 ms
                // after the epoch is stored as 1500.
                if (createdDate == null) {
                    timestamp = null;
                } else {
                    timestamp = createdDate.getTime();
                }
                if (timestamp == null) {
                    statement.o0(3);
                } else {
                    statement.S(3, timestamp);
                }
                String spaceId = item.spaceId;
                if (spaceId == null) {
                    statement.o0(4);
                } else {
                    statement.l(4, spaceId);
                }
            }

            @Override
            public String b() {
                // OR REPLACE makes a row that hits an existing key overwrite that row instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `pending_content_table` (`nordeBexItemId`,`uri`,`createdDate`,`spaceId`) VALUES (?,?,?,?)";
            }
        };
        deleteByItemIdAdapter = new a0_2(db) {
            @Override
            public String b() {
                return "DELETE FROM pending_content_table WHERE nordeBexItemId == ?";
            }
        };
        deleteBySpaceIdAdapter = new a0_2(db) {
            @Override
            public String b() {
                return "DELETE FROM pending_content_table WHERE spaceId == ?";
            }
        };
    }

    @Override
    public Object findByItemId(String itemId, d_2<? super PendingContentDto> continuation) {
        // Column positions are looked up by name below, so the order in which SELECT * returns
        // columns does not matter.
        z_2 query = z_2.a("SELECT * FROM pending_content_table WHERE nordeBexItemId == ?", 1);
        if (itemId == null) {
            query.o0(1);
        } else {
            query.l(1, itemId);
        }
        CancellationSignal signal = new CancellationSignal();
        return j_2.b(__db, false, signal, new Callable() {
            @Override
            public Object call() throws Exception {
                String spaceId = null;
                Object result = null;
                Cursor cursor = c.b(__db, query, false, null);
                try {
                    int itemIdIndex = a1.b_2.b(cursor, "nordeBexItemId");
                    int uriIndex = a1.b_2.b(cursor, "uri");
                    int createdDateIndex = a1.b_2.b(cursor, "createdDate");
                    int spaceIdIndex = a1.b_2.b(cursor, "spaceId");
                    // Only the first matching row is read. With no match, the result stays null.
                    if (cursor.moveToFirst()) {
                        String rowItemId = cursor.isNull(itemIdIndex) ? null : cursor.getString(itemIdIndex);
                        String uri = cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex);
                        Long timestamp = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                        Date date = dateConverter.c(timestamp);
                        if (!cursor.isNull(spaceIdIndex)) {
                            spaceId = cursor.getString(spaceIdIndex);
                        }
                        result = new PendingContentDto(rowItemId, uri, date, spaceId);
                    }
                } finally {
                    cursor.close();
                    // The query is released together with the cursor, so this callable serves a
                    // single run.
                    query.release();
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public li.f_2<List<PendingContentDto>> observeBySpaceId(String spaceId) {
        z_2 query = z_2.a("SELECT * FROM pending_content_table WHERE spaceId == ?", 1);
        query.l(1, spaceId);
        return j_2.a(__db, false, new String[]{"pending_content_table"}, new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = c.b(__db, query, false, null);
                ArrayList list;
                try {
                    int itemIdIndex = a1.b_2.b(cursor, "nordeBexItemId");
                    int uriIndex = a1.b_2.b(cursor, "uri");
                    int createdDateIndex = a1.b_2.b(cursor, "createdDate");
                    int spaceIdIndex = a1.b_2.b(cursor, "spaceId");
                    // Sized to the row count. No rows give an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String itemId = cursor.isNull(itemIdIndex) ? null : cursor.getString(itemIdIndex);
                        String uri = cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex);
                        Long timestamp = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                        Date date = dateConverter.c(timestamp);
                        String rowSpaceId = cursor.isNull(spaceIdIndex) ? null : cursor.getString(spaceIdIndex);
                        list.add(new PendingContentDto(itemId, uri, date, rowSpaceId));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                // Release sits in finalize rather than after call, so call can run again on the
                // same bound query and read the table afresh each time.
                query.release();
            }
        });
    }

    @Override
    public Object insertAll(List<PendingContentDto> items, d_2<? super o_2> continuation) {
        return j_2.c(__db, true, new Callable() {
            @Override
            public Object call() throws Exception {
                x_2 database = __db;
                database.a();
                database.j();
                try {
                    m_2<PendingContentDto> adapter = __insertAdapterOfPendingContentDto;
                    f_2 statement = adapter.a();
                    try {
                        // Items are handled in list order, and one statement is reused for all of
                        // them. Each item is bound and Q0 runs before the next item is bound.
                        for (Object item : items) {
                            ((m_2) adapter).d(statement, item);
                            statement.Q0();
                        }
                    } finally {
                        // The statement goes back to the adapter even when an item throws.
                        adapter.c(statement);
                    }
                    // o() is reached only after every item has gone through, while k() below runs
                    // on every path. A failure part-way therefore never reaches o().
                    __db.o();
                    return o_2.a;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    @Override
    public li.f_2<List<PendingContentDto>> observeAll() {
        // This query takes no parameters, so the argument count is 0.
        z_2 query = z_2.a("SELECT * FROM pending_content_table", 0);
        return j_2.a(__db, false, new String[]{"pending_content_table"}, new Callable() {
            @Override
            public Object call() throws Exception {
                // Columns are looked up by name, as in the other reads.
                Cursor cursor = c.b(__db, query, false, null);
                ArrayList list;
                try {
                    int itemIdIndex = a1.b_2.b(cursor, "nordeBexItemId");
                    int uriIndex = a1.b_2.b(cursor, "uri");
                    int createdDateIndex = a1.b_2.b(cursor, "createdDate");
                    int spaceIdIndex = a1.b_2.b(cursor, "spaceId");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String itemId = cursor.isNull(itemIdIndex) ? null : cursor.getString(itemIdIndex);
                        String uri = cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex);
                        Long timestamp = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                        Date date = dateConverter.c(timestamp);
                        String spaceId = cursor.isNull(spaceIdIndex) ? null : cursor.getString(spaceIdIndex);
                        list.add(new PendingContentDto(itemId, uri, date, spaceId));
                    }
                } finally {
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
    public Object findBySpaceId(String spaceId, d_2<? super List<PendingContentDto>> continuation) {
        z_2 query = z_2.a("SELECT * FROM pending_content_table WHERE spaceId == ?", 1);
        if (spaceId == null) {
            query.o0(1);
        } else {
            query.l(1, spaceId);
        }
        CancellationSignal signal = new CancellationSignal();
        return j_2.b(__db, false, signal, new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = c.b(__db, query, false, null);
                ArrayList list;
                try {
                    int itemIdIndex = a1.b_2.b(cursor, "nordeBexItemId");
                    int uriIndex = a1.b_2.b(cursor, "uri");
                    int createdDateIndex = a1.b_2.b(cursor, "createdDate");
                    int spaceIdIndex = a1.b_2.b(cursor, "spaceId");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String itemId = cursor.isNull(itemIdIndex) ? null : cursor.getString(itemIdIndex);
                        String uri = cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex);
                        Long timestamp = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                        Date date = dateConverter.c(timestamp);
                        String rowSpaceId = cursor.isNull(spaceIdIndex) ? null : cursor.getString(spaceIdIndex);
                        list.add(new PendingContentDto(itemId, uri, date, rowSpaceId));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public li.f_2<PendingContentDto> observeByItemId(String itemId) {
        z_2 query = z_2.a("SELECT * FROM pending_content_table WHERE nordeBexItemId == ?", 1);
        query.l(1, itemId);
        return j_2.a(__db, false, new String[]{"pending_content_table"}, new Callable() {
            @Override
            public Object call() throws Exception {
                // spaceId stays null unless the first row holds a value for it.
                String spaceId = null;
                Object result = null;
                Cursor cursor = c.b(__db, query, false, null);
                try {
                    int itemIdIndex = a1.b_2.b(cursor, "nordeBexItemId");
                    int uriIndex = a1.b_2.b(cursor, "uri");
                    int createdDateIndex = a1.b_2.b(cursor, "createdDate");
                    int spaceIdIndex = a1.b_2.b(cursor, "spaceId");
                    if (cursor.moveToFirst()) {
                        String rowItemId = cursor.isNull(itemIdIndex) ? null : cursor.getString(itemIdIndex);
                        String uri = cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex);
                        Long timestamp = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                        Date date = dateConverter.c(timestamp);
                        if (!cursor.isNull(spaceIdIndex)) {
                            spaceId = cursor.getString(spaceIdIndex);
                        }
                        result = new PendingContentDto(rowItemId, uri, date, spaceId);
                    }
                } finally {
                    // The query is not released here, so later runs of this callable reuse the
                    // same bound query.
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object insert(PendingContentDto item, d_2<? super o_2> continuation) {
        return j_2.c(__db, true, new Callable() {
            @Override
            public Object call() throws Exception {
                x_2 database = __db;
                database.a();
                // Same order as insertAll: a() and j() first, o() only after the write succeeds,
                // and k() on every path.
                database.j();
                try {
                    __insertAdapterOfPendingContentDto.e(item);
                    __db.o();
                    return o_2.a;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteBySpaceId(String spaceId, d_2<? super o_2> continuation) {
        return j_2.c(__db, true, new Callable() {
            @Override
            public Object call() throws Exception {
                // The statement comes from the adapter shared by all calls of this method.
                f_2 statement = deleteBySpaceIdAdapter.a();
                if (spaceId == null) {
                    statement.o0(1);
                } else {
                    statement.l(1, spaceId);
                }
                x_2 database = __db;
                database.a();
                database.j();
                o_2 result;
                try {
                    statement.z();
                    __db.o();
                    result = o_2.a;
                } catch (Throwable error) {
                    __db.k();
                    deleteBySpaceIdAdapter.c(statement);
                    throw error;
                }
                __db.k();
                // Frees the shared statement for the next caller
                a0_2 adapter = deleteBySpaceIdAdapter;
                // The flag a is cleared only when this statement is the same object as adapter.c.
                // Any other statement leaves the flag as it is.
                if (statement == adapter.c) {
                    adapter.a.set(false);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object deleteByItemIds(List<String> ids, d_2<? super o_2> continuation) {
        return j_2.c(__db, true, new Callable() {
            @Override
            public Object call() throws Exception {
                // The SQL text is built per call from ids.size(), so its length depends on the
                // list, and a new statement is taken from __db on each call.
                StringBuilder builder = android.support.v4.media.d_2.a("DELETE FROM pending_content_table WHERE nordeBexItemId IN (");
                a1.d_2.a(builder, ids.size());
                String sql = builder.append(")").toString();
                f_2 statement = __db.c(sql);
                // Binding positions start at 1 and advance once per id, null or not. For example,
                // three ids fill positions 1, 2 and 3.
                int index = 1;
                for (String id : ids) {
                    if (id == null) {
                        statement.o0(index);
                    } else {
                        statement.l(index, id);
                    }
                    index++;
                }
                // Binding happens before j(), so only the statement run sits between j() and k().
                x_2 database = __db;
                database.a();
                database.j();
                try {
                    statement.z();
                    __db.o();
                    return o_2.a;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByItemId(String itemId, d_2<? super o_2> continuation) {
        return j_2.c(__db, true, new Callable() {
            @Override
            public Object call() throws Exception {
                // Same sequence as deleteBySpaceId: bind, then run between j() and k(), then hand
                // the shared statement back.
                f_2 statement = deleteByItemIdAdapter.a();
                if (itemId == null) {
                    statement.o0(1);
                } else {
                    statement.l(1, itemId);
                }
                x_2 database = __db;
                database.a();
                database.j();
                o_2 result;
                try {
                    statement.z();
                    __db.o();
                    result = o_2.a;
                } catch (Throwable error) {
                    // On failure, k() runs before the statement is handed back and the error is
                    // rethrown.
                    __db.k();
                    deleteByItemIdAdapter.c(statement);
                    throw error;
                }
                __db.k();
                // Frees the shared statement for the next caller
                a0_2 adapter = deleteByItemIdAdapter;
                if (statement == adapter.c) {
                    adapter.a.set(false);
                }
                return result;
            }
        }, continuation);
    }
}
