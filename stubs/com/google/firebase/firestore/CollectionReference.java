// Stand-in for the Firestore SDK (not served): a collection path in the in-memory store.
package com.google.firebase.firestore;

import java.util.UUID;

public class CollectionReference extends Query {
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, null);
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    /** The document holding this sub-collection, or null for a top-level collection. */
    public DocumentReference getParent() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? null : new DocumentReference(getFirestore(), path.substring(0, slash));
    }

    public DocumentReference document() {
        // Auto-generated ids are 20 characters long, like the SDK's.
        return document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(getFirestore(), path + "/" + documentPath);
    }
}
