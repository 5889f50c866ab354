// Stand-in for the Firestore SDK (not served): one in-memory database per process. Documents are kept
// by path; queries, collection groups, batches and snapshot listeners are answered from that store.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Object lock = new Object();
    /** Document path ("spaces/a/contents/b") to its fields. */
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Listener<?>> listeners = new CopyOnWriteArrayList<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    /**
     * Needs no FirebaseApp, unlike the SDK, whose getInstance throws IllegalStateException when no
     * default app is initialized; here it is one process-wide in-memory store with no network or
     * persistence.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        // Accepted at any time and without effect on the store, unlike the SDK, which throws
        // IllegalStateException once the instance has already been started by use.
        this.settings = settings;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }

    public Query collectionGroup(String collectionId) {
        return new Query(this, null, collectionId);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    public Task<Void> runBatch(WriteBatch.Function function) {
        WriteBatch batch = batch();
        function.apply(batch);
        return batch.commit();
    }

    // The store

    Map<String, Object> read(String path) {
        synchronized (lock) {
            Map<String, Object> data = documents.get(path);
            return data == null ? null : copy(data);
        }
    }

    /** Documents whose parent collection is collectionPath, or (collectionPath null) whose collection id is groupId. */
    List<QueryDocumentSnapshot> readCollection(String collectionPath, String groupId) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        synchronized (lock) {
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                String path = entry.getKey();
                String parent = path.substring(0, path.lastIndexOf('/'));
                boolean matches = collectionPath != null
                        ? parent.equals(collectionPath)
                        : parent.substring(parent.lastIndexOf('/') + 1).equals(groupId);
                if (matches) {
                    result.add(new QueryDocumentSnapshot(new DocumentReference(this, path), copy(entry.getValue())));
                }
            }
        }
        return result;
    }

    /** Applies the writes all at once, then tells the listeners (as Firestore, each only when its own results changed). */
    Task<Void> apply(List<WriteBatch.Write> writes) {
        boolean changed = false;
        synchronized (lock) {
            for (WriteBatch.Write write : writes) {
                if (write.kind == WriteBatch.Write.UPDATE && !documents.containsKey(write.path)) {
                    return Tasks.forException(new FirebaseFirestoreException(
                            "No document to update: " + write.path, FirebaseFirestoreException.Code.NOT_FOUND));
                }
            }
            for (WriteBatch.Write write : writes) {
                Map<String, Object> before = read(write.path);
                switch (write.kind) {
                    case WriteBatch.Write.SET:
                        documents.put(write.path, normalizeMap(write.data));
                        break;
                    case WriteBatch.Write.UPDATE: {
                        Map<String, Object> data = documents.get(write.path);
                        for (Map.Entry<String, ?> field : write.data.entrySet()) {
                            setField(data, field.getKey(), normalize(field.getValue()));
                        }
                        break;
                    }
                    default:
                        documents.remove(write.path);
                        break;
                }
                changed |= !java.util.Objects.equals(before, documents.get(write.path));
            }
        }
        if (!changed) {
            return Tasks.forResult(null);
        }
        for (Listener<?> listener : listeners) {
            deliver(listener);
        }
        return Tasks.forResult(null);
    }

    /** A listener of the results that read gives (a query's documents, or one document). */
    <T> ListenerRegistration listen(Supplier<T> read, EventListener<T> listener) {
        Listener<T> entry = new Listener<>(read, listener);
        listeners.add(entry);
        deliver(entry);
        return () -> listeners.remove(entry);
    }

    /**
     * As Firestore, snapshots reach listeners on the main thread one after another, each read as it is delivered (a
     * get() is read there too, in turn: {@link ReadTask}), so no one hears an older view after a newer one.
     */
    private void deliver(Listener<?> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) listener.hear();
        });
    }

    /** A snapshot listener and the results it last heard: it hears them first, then only when they change. */
    private static final class Listener<T> {
        private final Supplier<T> read;
        private final EventListener<T> listener;
        private T heard;

        Listener(Supplier<T> read, EventListener<T> listener) {
            this.read = read;
            this.listener = listener;
        }

        void hear() {
            T results = read.get();
            if (results.equals(heard)) return;
            heard = results;
            // The error argument is always null here, while the SDK can end a listener with an
            // error such as PERMISSION_DENIED.
            listener.onEvent(results, null);
        }
    }

    // Values as Firestore hands them back: whole numbers as Long, Date as Timestamp, maps and lists copied.

    private static void setField(Map<String, Object> data, String fieldPath, Object value) {
        String[] parts = fieldPath.split("\\.");
        Map<String, Object> target = data;
        for (int i = 0; i < parts.length - 1; i++) {
            Object child = target.get(parts[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                target.put(parts[i], child);
            }
            //noinspection unchecked
            target = (Map<String, Object>) child;
        }
        target.put(parts[parts.length - 1], value);
    }

    static Object getField(Map<String, Object> data, String fieldPath) {
        if (data == null) return null;
        // A top-level key containing dots is matched literally first, unlike the SDK, which always
        // splits a string field path at its dots.
        if (data.containsKey(fieldPath)) return data.get(fieldPath);
        Object value = data;
        for (String part : fieldPath.split("\\.")) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(part);
        }
        return value;
    }

    private static Map<String, Object> normalizeMap(Map<String, ?> data) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            result.put(entry.getKey(), normalize(entry.getValue()));
        }
        return result;
    }

    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        } else if (value instanceof Float) {
            return ((Float) value).doubleValue();
        } else if (value instanceof Date) {
            return new com.google.firebase.Timestamp((Date) value);
        } else if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                result.put(String.valueOf(entry.getKey()), normalize(entry.getValue()));
            }
            return result;
        } else if (value instanceof List) {
            List<Object> result = new ArrayList<>();
            for (Object item : (List<?>) value) {
                result.add(normalize(item));
            }
            return result;
        }
        // Any other value is stored as given, unlike the SDK, which turns a custom object into a
        // map of its properties and rejects unsupported types.
        return value;
    }

    private static Map<String, Object> copy(Map<String, Object> data) {
        return normalizeMap(data);
    }
}
