// Stand-in for the Firestore SDK (not served): writes collected and applied together on commit().
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    public interface Function {
        void apply(WriteBatch batch);
    }

    static final class Write {
        static final int SET = 0;
        static final int UPDATE = 1;
        static final int DELETE = 2;

        final int kind;
        final String path;
        final Map<String, ?> data;

        Write(int kind, String path, Map<String, ?> data) {
            this.kind = kind;
            this.path = path;
            this.data = data;
        }
    }

    private final FirebaseFirestore firestore;
    private final List<Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    @SuppressWarnings("unchecked")
    public WriteBatch set(DocumentReference documentRef, Object data) {
        // Firestore also takes a custom object and maps its fields, but this stub casts data to a
        // Map, so any other object throws ClassCastException here.
        writes.add(new Write(Write.SET, documentRef.getPath(), (Map<String, ?>) data));
        return this;
    }

    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        writes.add(new Write(Write.UPDATE, documentRef.getPath(), data));
        return this;
    }

    public WriteBatch delete(DocumentReference documentRef) {
        writes.add(new Write(Write.DELETE, documentRef.getPath(), null));
        return this;
    }

    public Task<Void> commit() {
        return firestore.apply(writes);
    }
}
