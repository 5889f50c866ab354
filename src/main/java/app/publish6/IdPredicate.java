package app.publish6;

import j$.util.function.Predicate;

import rf.g_2;

/**
 * Tests a JsonItems.Item against the stored id; an argument of any other type throws
 * ClassCastException.
 */
public final class IdPredicate implements Predicate {
    // Selects which of the merged predicates this instance represents.
    public final int kind;
    public final String id;

    @Override
    public final boolean test(Object obj) {
        // Both branches run identical code, so kind does not change the result.
        switch (this.kind) {
            case 0:
                String str = this.id;
                JsonItems.Item item = (JsonItems.Item) obj;
                g_2.e(str, "$id");
                g_2.e(item, "it");
                return g_2.a(item.id, str);
            default:
                String str2 = this.id;
                JsonItems.Item item2 = (JsonItems.Item) obj;
                g_2.e(str2, "$id");
                g_2.e(item2, "it");
                return g_2.a(item2.id, str2);
        }
    }

    /**
     * kind only selects a branch in test(); every value behaves the same.
     */
    public IdPredicate(String str, int i) {
        this.kind = i;
        this.id = str;
    }
}
