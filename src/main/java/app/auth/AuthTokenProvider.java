/*
 * Contract for fetching an auth token, forcing the next fetch to refresh, and being told when the
 * token's user changes.
 */
package app.auth;

import com.google.android.gms.tasks.Task;

import app.listeners.TokenListener;

public abstract class AuthTokenProvider {
    public abstract Task<String> getToken();
    public abstract void requestForceRefresh();
    public abstract void setListener(TokenListener listener);
}
