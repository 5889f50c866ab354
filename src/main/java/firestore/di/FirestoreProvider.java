/*
 * Supplies the default FirebaseFirestore instance for injection, with its local cache size set to
 * unlimited; the nested holder keeps a single shared factory object.
 */
package firestore.di;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;

import dagger.internal.Factory;

public final class FirestoreProvider implements Factory<FirebaseFirestore> {

    public static final class InstanceHolder {
        public static final FirestoreProvider INSTANCE = new FirestoreProvider();
    }

    @Override
    public FirebaseFirestore get() {
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                .setCacheSizeBytes(FirebaseFirestoreSettings.CACHE_SIZE_UNLIMITED)
                .build();
        // Firestore rejects settings changes once the instance has started, so this relies on
        // get() running before any other use of Firestore.
        firebaseFirestore.setFirestoreSettings(settings);
        return firebaseFirestore;
    }
}
