package firestore.di;

import checks.Preconditions;

import firebase.FirebaseApp;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.e_2;

import factory.Factory;

/**
 * Returns the "(default)" Firestore instance of the default FirebaseApp and reapplies the settings
 * on every get().
 */
public final class FirestoreProvider implements Factory {

    public static final class SingletonHolder {
        public static final FirestoreProvider INSTANCE = new FirestoreProvider();
    }

    @Override
    public Object get() {
        FirebaseFirestore firebaseFirestore;
        FirebaseApp app = FirebaseApp.b();
        Preconditions.c(app, "Provided FirebaseApp must not be null.");
        app.a();
        e_2 component = app.d.a(e_2.class);
        Preconditions.c(component, "Firestore component is not present.");
        // Locking the component makes the look-up-then-create step atomic, so concurrent callers
        // share one "(default)" instance.
        synchronized (component) {
            firebaseFirestore = component.a.get("(default)");
            if (firebaseFirestore == null) {
                firebaseFirestore = FirebaseFirestore.c(component.c, component.b, component.d, "(default)", component, component.e);
                component.a.put("(default)", firebaseFirestore);
            }
        }
        FirebaseFirestoreSettings.Builder builder = new FirebaseFirestoreSettings.Builder();
        builder.c = -1L;
        FirebaseFirestoreSettings settings = builder.a();
        synchronized (firebaseFirestore.b) {
            Preconditions.c(settings, "Provided settings must not be null.");
            // Once h is set, the instance counts as started. Identical settings are then accepted,
            // but differing ones throw IllegalStateException.
            if (firebaseFirestore.h != null && !firebaseFirestore.g.equals(settings)) {
                throw new IllegalStateException("FirebaseFirestore has already been started and its settings can no longer be changed. You can only call setFirestoreSettings() before calling any other methods on a FirebaseFirestore object.");
            }
            firebaseFirestore.g = settings;
        }
        return firebaseFirestore;
    }
}
