// Stand-in for the Firestore SDK (not served): the task of a get(). As the SDK resolves a read in turn with the
// snapshots it raises for listeners, the store is read on the main thread, in turn with the listeners' snapshots
// (FirebaseFirestore.deliver), once the caller hands the task its first listener; so no caller gets an older view
// after a newer one. A caller that asks for the result before that gets the store as it is then. A read of the
// in-memory store never fails.
package com.google.firebase.firestore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

final class ReadTask<T> extends Task<T> {
    private final Supplier<T> read;
    /** Callbacks waiting for the result, each on its executor (the main thread without one). */
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean asked;
    private boolean resolved;
    private T result;

    ReadTask(Supplier<T> read) {
        this.read = read;
    }

    /** Reads the store, once, and runs the callbacks waiting for the result. */
    private void resolve() {
        List<Runnable> callbacks;
        synchronized (this) {
            if (resolved) return;
            result = read.get();
            resolved = true;
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable callback : callbacks) callback.run();
    }

    /** Runs callback once the store is read, on executor or (null) the main thread; the first one asks for the read. */
    private Task<T> then(Executor executor, Runnable callback) {
        synchronized (this) {
            if (!resolved) {
                waiting.add(executor == null ? callback : () -> executor.execute(callback));
                if (!asked) {
                    asked = true;
                    new Handler(Looper.getMainLooper()).post(this::resolve);
                }
                return this;
            }
        }
        if (executor == null) {
            new Handler(Looper.getMainLooper()).post(callback);
        } else {
            executor.execute(callback);
        }
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return then(null, () -> listener.onSuccess(result));
    }

    @Override
    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        return then(null, () -> listener.onSuccess(result));
    }

    @Override
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return then(executor, () -> listener.onSuccess(result));
    }

    @Override
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return then(null, () -> listener.onComplete(this));
    }

    @Override
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return this;
    }

    @Override
    public Task<T> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return this;
    }

    @Override
    public Exception getException() {
        return null;
    }

    @Override
    public T getResult() {
        resolve();
        return result;
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> exceptionType) {
        return getResult();
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public synchronized boolean isComplete() {
        return resolved;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return resolved;
    }
}
