package app.publish6;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tests a UnscheduledItemsProvider.Item against the stored id; an argument of any other type throws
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
                UnscheduledItemsProvider.Item item = (UnscheduledItemsProvider.Item) obj;
                return Intrinsics.areEqual(item.getId(), str);
            default:
                String str2 = this.id;
                UnscheduledItemsProvider.Item item2 = (UnscheduledItemsProvider.Item) obj;
                return Intrinsics.areEqual(item2.getId(), str2);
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
