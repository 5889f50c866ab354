package app.runtime;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shares a statement if it is not used concurrently.
 * <p>
 * A user must call {@link #acquire()} to get the statement then must call
 * {@link #release(SupportSQLiteStatement)} once it is done.
 * If {@link #acquire()} is called while statement is already in use, it will
 * create a new statement.
 */
public abstract class SharedStatement {
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public final RoomDatabase database;
    public volatile SupportSQLiteStatement cachedStatement;

    /**
     * Returns the SQL of the statement. Called from {@link #acquire()}.
     *
     * @return The sql string for the statement.
     */
    public abstract String createSql();

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Call this method to retrieve the shared statement.
     * @return the statement
     */
    public SupportSQLiteStatement acquire() {
        database.assertNotMainThread();
        SupportSQLiteStatement stmt;
        // Only the caller that flips inUse from false to true gets the cached statement; a
        // concurrent caller falls through to a one-off statement, so one statement is never handed
        // to two users at once.
        if (inUse.compareAndSet(false, true)) {
            if (cachedStatement == null) {
                String sql = createSql();
                cachedStatement = database.compileStatement(sql);
            }
            stmt = cachedStatement;
        } else {
            // it is in use, create a one off statement
            String sql = createSql();
            stmt = database.compileStatement(sql);
        }
        return stmt;
    }

    /**
     * Call this after you're done with the statement.
     *
     * @param statement The statement which is acquired.
     */
    public void release(SupportSQLiteStatement statement) {
        // Only the cached statement clears inUse; releasing a one-off statement leaves the flag as
        // it is.
        if (statement == cachedStatement) {
            inUse.set(false);
        }
    }
}
