/*
 * Runs once the deferred auth provider becomes available. Holding the owner's lock, it stores the
 * provider, increments the generation counter that getToken passes to each continuation, and calls
 * any registered token listener with the current user. It then adds the owner's authCallback to
 * the provider as an auth-state listener.
 */
package app.auth;

import app.inject.Deferred;
import app.inject.Provider;

import app.identity.InternalAuth;

public final class AuthStateCallback implements Provider.Listener {

    @Override
    public void onAvailable(Deferred value) {

        synchronized (owner) {
            owner.authProvider = (InternalAuth) value.get();

            synchronized (owner) {

                owner.generation += 1;
                if (owner.listener != null) {
                    User2 user = owner.getCurrentUser();
                    owner.listener.onTokenChanged(user);
                }
            }
            owner.authProvider.addAuthStateListener(owner.authCallback);
        }
    }

    public AuthStateCallback(FirebaseAuthTokenProvider owner, int kind) {
        if (kind != 1) {
            this.owner = owner;
            return;
        }
        this.owner = owner;
    }

    public final FirebaseAuthTokenProvider owner;
}
