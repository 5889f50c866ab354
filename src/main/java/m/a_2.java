package m;

import java.util.HashMap;

// Keeps a hash index next to the linked entries so that lookups don't walk the list.
public class a_2<K, V> extends b_2<K, V> {
    public HashMap<K, b_2.c<K, V>> e = new HashMap<>();

    @Override
    public b_2.c<K, V> a(K key) {
        return this.e.get(key);
    }

    public boolean contains(K key) {
        return this.e.containsKey(key);
    }

    @Override
    public V e(K key, V value) {
        b_2.c<K, V> entry = this.e.get(key);
        if (entry != null) {
            return entry.b;
        }
        this.e.put(key, c(key, value));
        return null;
    }

    @Override
    public V h(K key) {
        V value = super.h(key);
        this.e.remove(key);
        return value;
    }
}
