/*
 * Value type for a user keyed by uid, where a null uid marks the anonymous user. Equality and hash
 * code depend on the uid alone, so any two instances with a null uid are equal and both hash to 0.
 */
package app.auth;

import androidx.annotation.NonNull;

public final class User2 {

    public static final User2 ANONYMOUS = new User2(null);
    public final String uid;

    public User2(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && User2.class == obj.getClass()) {
            User2 other = (User2) obj;
            return uid != null ? uid.equals(other.uid) : other.uid == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return uid != null ? uid.hashCode() : 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "User(uid:" + uid + ")";
    }
}
