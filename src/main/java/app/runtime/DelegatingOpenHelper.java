/*
 * Abstract SupportSQLiteOpenHelper that passes the name lookup and the write-ahead logging setting
 * through to a wrapped delegate helper, and exposes that delegate through OpenHelperProvider.
 */
package app.runtime;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Objects;

public abstract class DelegatingOpenHelper implements SupportSQLiteOpenHelper, OpenHelperProvider {
    /**
     * Must be set before getDatabaseName, setWriteAheadLoggingEnabled or getOpenHelper run, since
     * each of them uses or returns it directly.
     */
    public SupportSQLiteOpenHelper delegate;
    public WritableDatabaseStub database;

    public static abstract class WritableDatabaseStub implements SupportSQLiteDatabase {
    }

    /**
     * Pairs SQL text with its positional arguments; MultiCallback.apply compiles sql and binds
     * bindArgs in list order.
     */
    public static abstract class SqlWithArgs implements SupportSQLiteStatement {
        public ArrayList<Object> bindArgs;
        public String sql;
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        Objects.requireNonNull(this.database);
        throw null;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public void close() {
        throw null;
    }

    @Override
    public SupportSQLiteOpenHelper getOpenHelper() {
        return this.delegate;
    }
}
