// Stand-in for the Firestore SDK (not served): filters, order and limit applied to the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    private interface Filter {
        boolean matches(DocumentSnapshot document);
    }

    private static final class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String collectionGroupId;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath, String collectionGroupId) {
        this(firestore, collectionPath, collectionGroupId, new ArrayList<>(), new ArrayList<>(), -1L);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, String collectionGroupId,
                  List<Filter> filters, List<Order> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.collectionGroupId = collectionGroupId;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public Query whereEqualTo(String field, Object value) {
        return withFilter(document -> valuesEqual(document.get(field), value));
    }

    public Query whereIn(String field, List<?> values) {
        // An empty list is accepted and matches nothing, unlike the SDK, which throws for an empty
        // in filter.
        return withFilter(document -> {
            Object actual = document.get(field);
            for (Object value : values) {
                if (valuesEqual(actual, value)) return true;
            }
            return false;
        });
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> newOrders = new ArrayList<>(orders);
        newOrders.add(new Order(field, direction));
        return new Query(firestore, collectionPath, collectionGroupId, filters, newOrders, limit);
    }

    public Query limit(long limit) {
        // Not checked, unlike the SDK, which throws for a limit of zero or less; here 0 yields no
        // documents and a negative value means no limit.
        return new Query(firestore, collectionPath, collectionGroupId, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    public Task<QuerySnapshot> get(Source source) {
        return new ReadTask<>(this::run);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(this::run, listener);
    }

    private Query withFilter(Filter filter) {
        List<Filter> newFilters = new ArrayList<>(filters);
        newFilters.add(filter);
        return new Query(firestore, collectionPath, collectionGroupId, newFilters, orders, limit);
    }

    private QuerySnapshot run() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (QueryDocumentSnapshot document : firestore.readCollection(collectionPath, collectionGroupId)) {
            boolean matches = true;
            for (Filter filter : filters) {
                matches &= filter.matches(document);
            }
            // As in Firestore, a document without an ordered field is left out.
            for (Order order : orders) {
                matches &= document.get(order.field) != null;
            }
            if (matches) result.add(document);
        }
        Comparator<DocumentSnapshot> comparator = (a, b) -> {
            for (Order order : orders) {
                int c = compareValues(a.get(order.field), b.get(order.field));
                if (c != 0) return order.direction == Direction.ASCENDING ? c : -c;
            }
            // Ties end in ascending path order, unlike the SDK, where the implicit document-key
            // order follows the direction of the last orderBy.
            return a.getReference().getPath().compareTo(b.getReference().getPath());
        };
        Collections.sort(result, comparator);
        if (limit >= 0 && result.size() > limit) {
            result = new ArrayList<>(result.subList(0, (int) limit));
        }
        return new QuerySnapshot(this, result);
    }

    private static Object comparable(Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Date) return new Timestamp((Date) value);
        return value;
    }

    private static boolean valuesEqual(Object a, Object b) {
        Object x = comparable(a);
        Object y = comparable(b);
        if (x instanceof Number && y instanceof Number) {
            return ((Number) x).doubleValue() == ((Number) y).doubleValue();
        }
        return Objects.equals(x, y);
    }

    /** Firestore's type order: null, booleans, numbers, timestamps, strings, then anything else. */
    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        Object x = comparable(a);
        Object y = comparable(b);
        int rankX = typeRank(x);
        int rankY = typeRank(y);
        if (rankX != rankY) return Integer.compare(rankX, rankY);
        if (x instanceof Number) return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        if (x instanceof Comparable) return ((Comparable<Object>) x).compareTo(y);
        return 0;
    }

    private static int typeRank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        // Everything after strings shares one rank, unlike the SDK's separate order for bytes,
        // references, geo points, arrays and maps.
        return 5;
    }
}
