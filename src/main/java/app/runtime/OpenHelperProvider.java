package app.runtime;

/**
 * Exposes the underlying open helper; e.g. DelegatingOpenHelper returns its delegate.
 */
public interface OpenHelperProvider {
    b1.c getOpenHelper();
}
