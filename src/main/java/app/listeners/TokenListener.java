package app.listeners;

import app.auth.User2;

/**
 * Told the current user whenever the auth token provider's user changes.
 */
public interface TokenListener {
    void onTokenChanged(User2 user);
}
