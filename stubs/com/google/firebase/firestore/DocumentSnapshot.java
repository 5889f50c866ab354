// Stand-in for the Firestore SDK (not served): a document's fields as read from the in-memory store.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public boolean contains(String field) {
        // A field stored as null counts as missing here, unlike the SDK, where contains is true
        // for a field whose value is null.
        return FirebaseFirestore.getField(data, field) != null;
    }

    public Object get(String field) {
        return FirebaseFirestore.getField(data, field);
    }

    /** Converts numbers between Long, Integer and Double, and Timestamp to Date, as the SDK's mapper does. */
    @SuppressWarnings("unchecked")
    public <T> T get(String field, Class<T> valueType) {
        Object value = get(field);
        if (value == null || valueType.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (valueType == Integer.class || valueType == int.class) return (T) Integer.valueOf(number.intValue());
            if (valueType == Long.class || valueType == long.class) return (T) Long.valueOf(number.longValue());
            if (valueType == Double.class || valueType == double.class) return (T) Double.valueOf(number.doubleValue());
            if (valueType == Float.class || valueType == float.class) return (T) Float.valueOf(number.floatValue());
        }
        if (value instanceof Boolean && (valueType == boolean.class)) {
            return (T) value;
        }
        if (value instanceof Timestamp && valueType == Date.class) {
            return (T) ((Timestamp) value).toDate();
        }
        throw new RuntimeException("Could not deserialize field " + field + ": " + value.getClass().getName()
                + " is not a " + valueType.getName());
    }

    public String getString(String field) {
        return get(field, String.class);
    }

    public Long getLong(String field) {
        return get(field, Long.class);
    }

    public Boolean getBoolean(String field) {
        return get(field, Boolean.class);
    }

    public Timestamp getTimestamp(String field) {
        Object value = get(field);
        if (value instanceof Date) return new Timestamp((Date) value);
        return (Timestamp) value;
    }

    /** The same document with the same fields (how a listener tells whether its results changed). */
    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentSnapshot && ((DocumentSnapshot) o).reference.equals(reference)
                && java.util.Objects.equals(((DocumentSnapshot) o).data, data);
    }

    @Override
    public int hashCode() {
        return reference.hashCode() * 31 + java.util.Objects.hashCode(data);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + data + "}";
    }
}
