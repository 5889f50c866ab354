// Stand-in for the Firestore SDK (not served).
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    public static final long CACHE_SIZE_UNLIMITED = -1L;

    private final long cacheSizeBytes;

    private FirebaseFirestoreSettings(Builder builder) {
        this.cacheSizeBytes = builder.cacheSizeBytes;
    }

    public long getCacheSizeBytes() {
        return cacheSizeBytes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FirebaseFirestoreSettings && ((FirebaseFirestoreSettings) o).cacheSizeBytes == cacheSizeBytes;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(cacheSizeBytes);
    }

    public static final class Builder {
        private long cacheSizeBytes = 100L * 1024 * 1024;

        public Builder setCacheSizeBytes(long value) {
            // Accepts any value, unlike the SDK, which throws for sizes below 1 MB except
            // CACHE_SIZE_UNLIMITED.
            this.cacheSizeBytes = value;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
