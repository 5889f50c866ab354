/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package app.analytics;

public class AnalyticsException extends RuntimeException {
    public AnalyticsException(String message) {
        super(message);
    }
}
