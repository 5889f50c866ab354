// Stand-in for the Firestore SDK (not served): a document path in the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public CollectionReference getParent() {
        return new CollectionReference(firestore, path.substring(0, path.lastIndexOf('/')));
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return get(Source.DEFAULT);
    }

    public Task<DocumentSnapshot> get(Source source) {
        // The source is ignored and the in-memory store is always read, unlike the SDK, where
        // CACHE reads only the local cache and SERVER only the backend.
        return new ReadTask<>(this::snapshot);
    }

    public Task<Void> set(Object data) {
        return firestore.batch().set(this, data).commit();
    }

    public Task<Void> update(Map<String, Object> data) {
        return firestore.batch().update(this, data).commit();
    }

    public Task<Void> delete() {
        return firestore.batch().delete(this).commit();
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(this::snapshot, listener);
    }

    private DocumentSnapshot snapshot() {
        return new DocumentSnapshot(this, firestore.read(path));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path)
                && ((DocumentReference) o).firestore == firestore;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
