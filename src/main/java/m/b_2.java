/*
 * Stores key-value entries in a doubly linked list in insertion order, with head a, tail b and
 * size d. Lookups walk the list from the head, e adds only keys that are absent by appending at
 * the tail, and h unlinks one entry. Each iterator handed out is registered in the weak map c and
 * implements f_2. That lets h tell every live iterator about an entry before unlinking it, so the
 * iterator can step past it. Iterators no longer referenced elsewhere drop out of c.
 */
package m;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

// Insertion-ordered linked map whose iterators stay valid while entries are removed.
public class b_2<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * First entry, or null when empty; a and b are either both null or both set.
     */
    public c<K, V> a;
    public c<K, V> b;
    /**
     * Registered iterators held as weak keys; the Boolean values are only markers.
     */
    public WeakHashMap<f_2<K, V>, Boolean> c = new WeakHashMap<>();
    /**
     * Entry count, raised by c and lowered by h only when the key was found.
     */
    public int d = 0;

    /**
     * Linear scan using equals on keys; returns null when nothing matches, including on an empty
     * map.
     */
    public c<K, V> a(K key) {
        c<K, V> entry = this.a;
        while (entry != null && !entry.a.equals(key)) {
            entry = entry.c;
        }
        return entry;
    }

    /**
     * The iterator is registered before it is returned, so removals made while it is in use reach
     * it.
     */
    public b_2<K, V>.d_2 b() {
        d_2 iterator = new d_2();
        this.c.put(iterator, Boolean.FALSE);
        return iterator;
    }

    /**
     * Appends without checking for an existing key, so callers such as e must check first. On an
     * empty map the new entry becomes both head and tail.
     */
    public c<K, V> c(K key, V value) {
        c<K, V> entry = new c<>(key, value);
        this.d++;
        c<K, V> last = this.b;
        if (last == null) {
            this.a = entry;
            this.b = entry;
            return entry;
        }
        last.c = entry;
        entry.d = last;
        this.b = entry;
        return entry;
    }

    /**
     * Put-if-absent: with "x" mapped to 1, e("x", 2) returns 1 and keeps 1; with "x" absent it
     * appends the pair and returns null.
     */
    public V e(K key, V value) {
        c<K, V> entry = a(key);
        if (entry != null) {
            return entry.b;
        }
        c(key, value);
        return null;
    }

    public V h(K key) {
        c<K, V> entry = a(key);
        if (entry == null) {
            return null;
        }
        this.d--;
        // Listeners run while the entry's links are still intact, because they step to its
        // neighbours.
        if (!this.c.isEmpty()) {
            for (f_2<K, V> listener : this.c.keySet()) {
                listener.a(entry);
            }
        }
        // Example: removing B from A-B-C sets A.c to C and C.d to A; removing the head or the tail
        // moves a or b instead.
        c<K, V> previous = entry.d;
        if (previous != null) {
            previous.c = entry.c;
        } else {
            this.a = entry.c;
        }
        c<K, V> next = entry.c;
        if (next != null) {
            next.d = previous;
        } else {
            this.b = previous;
        }
        // Clearing the removed entry's links stops it from holding its old neighbours.
        entry.c = null;
        entry.d = null;
        return entry.b;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // An ascending walker over the current head-to-tail range, registered like the others.
        a_2<K, V> iterator = new a_2<>(this.a, this.b);
        this.c.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof b_2)) {
            return false;
        }
        b_2 other = (b_2) obj;
        // Maps of different sizes differ at once. Otherwise entries are compared in pairs, in
        // order, so the same pairs in a different order are not equal.
        if (this.d != other.d) {
            return false;
        }
        Iterator<Map.Entry<K, V>> it = iterator();
        Iterator it2 = other.iterator();
        while (it.hasNext()) {
            if (it2.hasNext()) {
                Map.Entry<K, V> next = it.next();
                Object obj2 = it2.next();
                if (next == null && obj2 != null) {
                    return false;
                }
                if (next != null && !next.equals(obj2)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        // Equal only when both walks end at the same point.
        if (!it.hasNext() && !it2.hasNext()) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Sum of the entry hashes, so maps that are equal under equals get the same value.
        Iterator<Map.Entry<K, V>> it = iterator();
        int h = 0;
        while (it.hasNext()) {
            h += it.next().hashCode();
        }
        return h;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Key and value are final; c links to the next entry and d to the previous one.
     */
    public static class c<K, V> implements Map.Entry<K, V> {
        public c<K, V> c;
        public c<K, V> d;
        public final K a;
        public final V b;

        public c(K key, V value) {
            this.a = key;
            this.b = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof c)) {
                return false;
            }
            c entry = (c) obj;
            if (!this.a.equals(entry.a) || !this.b.equals(entry.b)) {
                return false;
            }
            return true;
        }

        @Override
        public K getKey() {
            return this.a;
        }

        @Override
        public V getValue() {
            return this.b;
        }

        @Override
        public int hashCode() {
            // Relies on a non-null key and value, as equals does.
            return this.a.hashCode() ^ this.b.hashCode();
        }

        @Override
        public V setValue(V value) {
            // Values can't change in place; replacing one means h followed by e.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return this.a + "=" + this.b;
        }
    }

    // Told about an entry just before it is unlinked.
    public interface f_2<K, V> {
        void a(c<K, V> entry);
    }

    // Walks from the first entry and also reaches entries appended while iterating.
    public class d_2 implements Iterator, f_2<K, V> {
        /**
         * Last entry returned, or null before the first next().
         */
        public c<K, V> a;
        /**
         * True until next() runs, and true again when removal of the current entry leaves nothing
         * before it; while it is true, the walk restarts at the map's head.
         */
        public boolean b = true;

        @Override
        public void a(c<K, V> entry) {
            c<K, V> current = this.a;
            // When the current entry is removed, step back to its predecessor so the following
            // next() lands on the removed entry's successor.
            if (entry == current) {
                this.a = current.d;
                this.b = this.a == null;
            }
        }

        @Override
        public boolean hasNext() {
            boolean z = true;
            if (this.b) {
                if (b_2.this.a == null) {
                    z = false;
                }
                return z;
            }
            c<K, V> current = this.a;
            // There is more only if the current entry has a successor, including one appended
            // after the walk began.
            if (current == null || current.c == null) {
                z = false;
            }
            return z;
        }

        @Override
        public Object next() {
            if (this.b) {
                this.b = false;
                // The head is read at call time, not at creation, so entries added before the
                // first next() are seen.
                this.a = b_2.this.a;
            } else {
                c<K, V> current = this.a;
                this.a = current != null ? current.c : null;
            }
            return this.a;
        }
    }

    // Walks from the last entry back to the first.
    public static class b_3<K, V> extends e_2<K, V> {
        public b_3(c<K, V> start, c<K, V> end) {
            super(start, end);
        }

        @Override
        public c<K, V> c(c<K, V> entry) {
            // For this descending walk, c moves the range end back by one toward the start, and d
            // steps to the previous entry.
            return entry.c;
        }

        @Override
        public c<K, V> d(c<K, V> entry) {
            return entry.d;
        }
    }

    // Walks from the first entry to the last.
    public static class a_2<K, V> extends e_2<K, V> {
        public a_2(c<K, V> start, c<K, V> end) {
            super(start, end);
        }

        @Override
        public c<K, V> c(c<K, V> entry) {
            // For the ascending walk, the end moves back to the previous entry and each step goes
            // to the next one.
            return entry.d;
        }

        @Override
        public c<K, V> d(c<K, V> entry) {
            return entry.c;
        }
    }

    // Walks a fixed range of entries and moves its ends when one of them is removed.
    public abstract static class e_2<K, V> implements Iterator, f_2<K, V> {
        /**
         * End of the range, the last entry to be returned.
         */
        public c<K, V> a;
        /**
         * The entry the next call will return, or null when the walk is done.
         */
        public c<K, V> b;

        public e_2(c<K, V> start, c<K, V> end) {
            this.a = end;
            this.b = start;
        }

        @Override
        public void a(c<K, V> entry) {
            // Removing the only entry left in the range ends the walk.
            if (this.a == entry && entry == this.b) {
                this.b = null;
                this.a = null;
            }
            c<K, V> end = this.a;
            // Removing the end pulls it back one step toward the start.
            if (end == entry) {
                this.a = c(end);
            }
            c<K, V> next = this.b;
            if (next == entry) {
                c<K, V> newEnd = this.a;
                // Removing the pending entry skips ahead, unless it was the end or the range is
                // now empty. Example: in range A..C with B pending, removing B makes C pending.
                this.b = (next == newEnd || newEnd == null) ? null : d(next);
            }
        }

        @Override
        public boolean hasNext() {
            return this.b != null;
        }

        @Override
        public Object next() {
            c<K, V> ret = this.b;
            c<K, V> end = this.a;
            // After the end entry is returned, b becomes null, so hasNext turns false.
            this.b = (ret == end || end == null) ? null : d(ret);
            return ret;
        }

        public abstract c<K, V> c(c<K, V> entry);

        public abstract c<K, V> d(c<K, V> entry);
    }
}
