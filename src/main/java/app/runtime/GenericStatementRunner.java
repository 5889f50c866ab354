package app.runtime;

/**
 * To reduce complexity of custom statements, use this to bind arguments
 * with the generic T object and to execute.
 *
 * @param <T> The generic T in which to bind
 */
public abstract class GenericStatementRunner<T> extends SharedStatement {

    public GenericStatementRunner(DatabaseDefinition database) {
        super(database);
    }

    /**
     * Binds details of the T into the statement.
     *
     * @param statement the statement to bind arguments into.
     * @param model     the model that should be bound into the statement.
     */
    public abstract void bind(b1.f_2 statement, T model);

    /**
     * Binds the model into the statement, executes it, and releases the statement.
     *
     * @param model   the model that should be bound into the statement.
     */
    @SuppressWarnings("WeakerAccess")
    public final void execute(T model) {
        // acquire may return a one-off statement when the shared one is busy; release frees only
        // the shared one.
        b1.f_2 statement = acquire();
        try {
            bind(statement, model);
            statement.Q0();
        } finally {
            // Runs even when bind or Q0 throws, so the shared statement's inUse flag is not left
            // set.
            release(statement);
        }
    }
}
