package app.runtime;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * To reduce complexity of custom statements, use this to bind arguments
 * with the generic T object and to execute.
 *
 * @param <T> The generic T in which to bind
 */
public abstract class GenericStatementRunner<T> extends SharedStatement {

    public GenericStatementRunner(RoomDatabase database) {
        super(database);
    }

    /**
     * Binds details of the T into the statement.
     *
     * @param statement the statement to bind arguments into.
     * @param model     the model that should be bound into the statement.
     */
    public abstract void bind(SupportSQLiteStatement statement, T model);

    /**
     * Binds the model into the statement, executes it, and releases the statement.
     *
     * @param model   the model that should be bound into the statement.
     */
    @SuppressWarnings("WeakerAccess")
    public final void execute(T model) {
        // acquire may return a one-off statement when the shared one is busy; release frees only
        // the shared one.
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, model);
            statement.executeUpdateDelete();
        } finally {
            // Runs even when bind or Q0 throws, so the shared statement's inUse flag is not left
            // set.
            release(statement);
        }
    }
}
