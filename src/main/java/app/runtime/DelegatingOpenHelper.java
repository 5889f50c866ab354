package app.runtime;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Database name, write-ahead logging and getOpenHelper all go straight to delegate, so delegate
 * must be set before any of them is called.
 */
public final class DelegatingOpenHelper implements b1.c, OpenHelperProvider {
    public b1.c delegate;
    public WritableDatabaseStub database;

    public static final class WritableDatabaseStub implements b1.a_2 {
    }

    /**
     * Holds the SQL and its arguments; MultiCallback binds them in list order from position 1.
     */
    public static class SqlWithArgs implements b1.f_2 {
        public ArrayList<Object> bindArgs;
        public String sql;
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public b1.a_2 getWritableDatabase() {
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
    public b1.c getOpenHelper() {
        return this.delegate;
    }
}
