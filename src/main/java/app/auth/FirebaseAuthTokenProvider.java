/*
 * Supplies auth tokens from an InternalAuth that may only arrive after construction. The
 * constructor hooks an AuthStateCallback onto the deferred provider; that callback later sets
 * authProvider and bumps generation. Until then, getToken fails with AuthUnavailableException and
 * the current user is ANONYMOUS. Shared state is read and written under this object's lock, and
 * each token task continues on the background executor with the generation seen at request time.
 */
package app.auth;

import androidx.annotation.Nullable;

import app.runtime.ListenerRegistration;

import app.tasks.AuthTaskContinuation;

import app.platform.AuthUnavailableException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.identity.InternalAuth;

import app.components.DeferredProvider;
import app.components.UnsetValue;

import app.executors.TaskExecutors;

import app.inject.Deferred;
import app.inject.Provider;

import app.listeners.TokenListener;

public final class FirebaseAuthTokenProvider extends AuthTokenProvider {

    public FirebaseAuthTokenProvider(Provider<InternalAuth> provider) {

        AuthStateCallback callback = new AuthStateCallback(this, 1);
        // This assumes the provider is a DeferredProvider; any other Provider type makes the cast
        // throw.
        DeferredProvider deferredProvider = (DeferredProvider) provider;
        Deferred o = deferredProvider.value;

        // Deliver the value right away if it is set, otherwise chain the callback for later
        if (o != UnsetValue.INSTANCE) {
            callback.onAvailable(o);
            return;
        }
        Deferred onAvailable = null;

        // The value is read again under the provider's lock because it may have been set after the
        // unlocked check. If it is still unset, the callback is wrapped together with any previous
        // listener.
        synchronized (deferredProvider) {
            o = deferredProvider.value;

            if (o != UnsetValue.INSTANCE) {
                onAvailable = o;
            } else {
                Provider.Listener previous = deferredProvider.listener;
                deferredProvider.listener = new ListenerRegistration(previous, callback);
            }
        }

        // The callback runs only after the provider's lock has been released.
        if (onAvailable != null) {
            callback.onAvailable(o);
        }
    }

    @Override
    public synchronized Task<String> getToken() {
        if (authProvider == null) {
            return Tasks.forException(new AuthUnavailableException("auth is not available"));
        }

        Task task = authProvider.getAccessToken(forceRefresh);
        // A force request is used up by one call: after requestForceRefresh, only the next
        // getToken asks for a refreshed token.
        forceRefresh = false;

        int currentGeneration = generation;

        AuthTaskContinuation continuation = new AuthTaskContinuation(this, currentGeneration);

        return task.continueWithTask(TaskExecutors.BACKGROUND, continuation);
    }

    @Override
    public synchronized void requestForceRefresh() {
        forceRefresh = true;
    }

    @Override
    public synchronized void setListener(TokenListener listener) {
        this.listener = listener;
        User2 user = this.getCurrentUser();
        // The new listener is called at once with the current user, while this object's lock is
        // held.
        listener.onTokenChanged(user);
    }

    public final synchronized User2 getCurrentUser() {
        String uid = authProvider == null ? null : authProvider.getUid();
        // A null uid, whether because auth is unavailable or because it reports no uid, maps to
        // the shared ANONYMOUS instance.
        return uid != null ? new User2(uid) : User2.ANONYMOUS;
    }

    public final AuthStateCallback authCallback = new AuthStateCallback(this, 0);

    @Nullable
    public InternalAuth authProvider;
    public int generation;
    public boolean forceRefresh;
    public TokenListener listener;
}
