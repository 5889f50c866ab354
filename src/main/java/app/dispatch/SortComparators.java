/*
 * Packs fourteen comparators into one Comparator class. Each shared constant fixes a mode from 0
 * to 13, and compare casts both arguments to the type that mode expects before ordering them.
 * Modes 0 to 2 delegate to external comparison methods, and the other modes compare fields inline.
 * Passing objects of another type to a mode makes the cast throw ClassCastException.
 */
package app.dispatch;

import bo.app.j6_2;
import bo.app.r4_2;

import c8.e_2;

import com.appboy.models.cards.Card;
import com.appboy.ui.AppboyFeedFragment;
import com.appboy.ui.contentcards.handlers.DefaultContentCardsUpdateHandler;

import i8.s;

import java.util.Comparator;

import s6.u_2;

/**
 * Comparators over several unrelated types, selected by mode.
 */
public final class SortComparators implements Comparator {

    public static final SortComparators BRAZE_ORDER = new SortComparators(0);
    public static final SortComparators FEED_CARD_ORDER = new SortComparators(1);
    public static final SortComparators CONTENT_CARD_ORDER = new SortComparators(2);
    public static final SortComparators ASCENDING_INT = new SortComparators(3);
    public static final SortComparators ASCENDING_NESTED_INT = new SortComparators(4);
    public static final SortComparators ASCENDING_LONG = new SortComparators(5);
    public static final SortComparators DESCENDING_INT = new SortComparators(6);
    public static final SortComparators UNSET_FIRST = new SortComparators(7);
    public static final SortComparators ALL_EQUAL = new SortComparators(8);
    public static final SortComparators PRIMARY_DESCENDING = new SortComparators(9);
    public static final SortComparators ALL_DESCENDING = new SortComparators(10);
    public static final SortComparators TIME_THEN_NATURAL = new SortComparators(11);
    public static final SortComparators BY_INT_KEY = new SortComparators(12);
    public static final SortComparators BY_FLOAT_KEY = new SortComparators(13);

    public final int mode;

    /**
     * Any int is accepted; mode 13 and every value outside 0 to 12 take the float-key branch.
     */
    public SortComparators(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (mode) {
            case 0:
                return j6_2.a((r4_2) a, (r4_2) b);
            case 1:
                return AppboyFeedFragment._lambda$sortFeedCards$4((Card) a, (Card) b);
            case 2:
                return DefaultContentCardsUpdateHandler._lambda$handleCardUpdate$0((Card) a, (Card) b);
            case 3:
                // Ascending by the int field b; Integer.compare gives the sign without
                // subtracting.
                return Integer.compare(((u7.b_2.a_2) a).b, ((u7.b_2.a_2) b).b);
            case 4:
                // Ascending by the int b of each argument's nested field a.
                return Integer.compare(((e_2.b_2) a).a.b, ((e_2.b_2) b).a.b);
            case 5:
                return Long.compare(((c8.d_2) a).b, ((c8.d_2) b).b);
            case 6:
                // Swapping the operands gives descending order by h; for h values 5 and 3 it
                // returns 3 - 5 = -2, so 5 sorts first.
                return ((u_2) b).h - ((u_2) a).h;
            case 7: {
                // These unboxing casts throw NullPointerException for a null element.
                int a1 = (int) a;
                int b1 = (int) b;
                int[] table = d8.c.f;
                // -1 sorts before every other value
                int i = a1 == -1 ? b1 != -1 ? -1 : 0 : b1 == -1 ? 1 : a1 - b1;
                // Worked cases: (-1, 4) gives -1, (4, -1) gives 1, (-1, -1) gives 0, and (7, 2)
                // gives 5, so the remaining values sort ascending.
                return i;
            }
            case 8: {
                Integer a2 = (Integer) a;
                Integer b2 = (Integer) b;
                int[] table = d8.c.f;
                // Every pair ties, so a stable sort leaves the input order unchanged.
                return 0;
            }
            case 9: {
                com.google.android.exoplayer2.ui.c.c_2 a3 = (com.google.android.exoplayer2.ui.c.c_2) a;
                com.google.android.exoplayer2.ui.c.c_2 b3 = (com.google.android.exoplayer2.ui.c.c_2) b;
                // Higher b comes first; ties are broken by c ascending, then by d ascending.
                int d = Integer.compare(b3.b, a3.b);
                if (d == 0) {
                    d = a3.c.compareTo(b3.c);
                    if (d == 0) {
                        return a3.d.compareTo(b3.d);
                    }
                }
                return d;
            }
            case 10: {
                com.google.android.exoplayer2.ui.c.c_2 a4 = (com.google.android.exoplayer2.ui.c.c_2) a;
                com.google.android.exoplayer2.ui.c.c_2 b4 = (com.google.android.exoplayer2.ui.c.c_2) b;
                // All three keys sort descending: a first, then c, then d.
                int d = Integer.compare(b4.a, a4.a);
                if (d == 0) {
                    d = b4.c.compareTo(a4.c);
                    if (d == 0) {
                        return b4.d.compareTo(a4.d);
                    }
                }
                return d;
            }
            case 11: {
                h8.i_2 a5 = (h8.i_2) a;
                h8.i_2 b5 = (h8.i_2) b;
                // The difference is used only to detect a tie, which falls back to the natural
                // compareTo; otherwise the sign comes from comparing f directly, so f = 10 against
                // f = 20 gives -1.
                long diff = a5.f - b5.f;
                return diff == 0 ? a5.compareTo(b5) : a5.f < b5.f ? -1 : 1;
            }
            case 12: {
                s.b_2 a6 = (s.b_2) a;
                s.b_2 b6 = (s.b_2) b;
                Comparator<s.b_2> shared = s.h;
                // Ascending by the int field a, computed by subtraction.
                return a6.a - b6.a;
            }
            default: {
                s.b_2 a7 = (s.b_2) a;
                s.b_2 b7 = (s.b_2) b;
                Comparator<s.b_2> shared = s.h;
                // Ascending by the float field c; Float.compare places NaN after every other value
                // and -0.0 before 0.0.
                return Float.compare(a7.c, b7.c);
            }
        }
    }
}
