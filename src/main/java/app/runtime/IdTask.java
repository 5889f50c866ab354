/*
 * Shared callback object whose integer kind, fixed at construction, selects the behaviour of each
 * interface method. Those methods cover failure handling, a one-argument apply, an event-listener
 * hook, building z6.i_2 arrays, and a check on five integers. The static constants are prebuilt
 * instances that differ only in kind. Each method switches on kind independently, so any kind a
 * method does not list falls into that method's default branch.
 */
package app.runtime;

import android.net.Uri;

import bo.app.h4_2;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Map;
import java.util.concurrent.TimeoutException;

import s6.j0_2;

public final class IdTask implements n.a_2, OnFailureListener, s6.d_2.b_2, z6.n_2, p7.g_2.a_2 {
    /**
     * Which switch gives a constant its meaning depends on the method that is called; for example,
     * TASK_NINTH matters in a(...) and TASK_EIGHTEENTH matters in b().
     */
    public static final IdTask TASK_FIRST = new IdTask(0);
    public static final IdTask TASK_ROW_COUNT = new IdTask(4);
    public static final IdTask TASK_SEVENTH = new IdTask(7);
    public static final IdTask TASK_EIGHTH = new IdTask(8);
    public static final IdTask TASK_NINTH = new IdTask(9);
    public static final IdTask TASK_EIGHTEENTH = new IdTask(18);
    public static final IdTask TASK_NINETEENTH = new IdTask(19);
    public static final IdTask TASK_TWENTY_FIRST = new IdTask(21);
    public static final IdTask TASK_TWENTY_SECOND = new IdTask(22);
    public static final IdTask TASK_TWENTY_FOURTH = new IdTask(24);
    public static final IdTask TASK_TWENTY_FIFTH = new IdTask(25);
    public static final IdTask TASK_TWENTY_SIXTH = new IdTask(26);
    public static final IdTask TASK_TWENTY_SEVENTH = new IdTask(27);
    public static final IdTask TASK_TWENTY_EIGHTH = new IdTask(28);
    public static final IdTask TASK_TWENTY_NINTH = new IdTask(29);
    public final int kind;

    public IdTask(int i) {
        this.kind = i;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Kind 7 sends the exception to h4_2.a. Every other kind, including every constant except
        // TASK_SEVENTH, sends it to h4_2.b.
        switch (this.kind) {
            case 7:
                h4_2.a(exc);
                return;
            default:
                h4_2.b(exc);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 ignores obj and returns null. Kinds 1 to 4 call a method on obj as b1.a_2. Kind
        // 5, any higher kind and any negative kind cast obj to b1.f_2 instead.
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return ((b1.a_2) obj).x0();
            case 2:
                return ((b1.a_2) obj).t();
            case 3:
                return ((b1.a_2) obj).v0();
            case 4:
                return ((b1.a_2) obj).C0();
            case 5:
                return ((b1.f_2) obj).Q0();
            default:
                return ((b1.f_2) obj).z();
        }
    }

    @Override
    public final void a(j0_2.a_2 eventListener) {
        switch (this.kind) {
            case 9:
                // Kind 9 reports an s6.m_2 built around a TimeoutException through U; every other
                // kind calls a() on the listener.
                TimeoutException exception = new TimeoutException("Player release timed out.");
                eventListener.U(new s6.m_2(5, exception, null, null, -1, null, 4, 1));
                return;
            default:
                eventListener.a();
                return;
        }
    }

    @Override
    public final z6.i_2[] b() {
        // Each call returns a new one-element array holding a fresh instance, except kind 16,
        // which returns whatever z6.m_2.b() gives. Kinds 22 and 29, and any other unlisted kind,
        // fall through to h7.w_2.
        switch (this.kind) {
            case 16:
                return z6.m_2.b();
            case 17:
                return new z6.i_2[]{new a7.a_2()};
            case 18:
                return new z6.i_2[]{new b7.b_2(0)};
            case 19:
                return new z6.i_2[]{new c7.b_2()};
            case 20:
                return new z6.i_2[]{new d7.e_2(0)};
            case 21:
                return new z6.i_2[]{new e7.d_2(0)};
            case 23:
                return new z6.i_2[]{new f7.f_2(0)};
            case 24:
                return new z6.i_2[]{new f7.j_2(0)};
            case 25:
                return new z6.i_2[]{new g7.c()};
            case 26:
                return new z6.i_2[]{new h7.a_2()};
            case 27:
                return new z6.i_2[]{new h7.c()};
            case 28:
                return new z6.i_2[]{new h7.e_2(0)};
            default:
                return new z6.i_2[]{new h7.w_2()};
        }
    }

    @Override
    public final z6.i_2[] d(Uri uri, Map map) {
        return z6.m_2.a(this, uri, map);
    }

    @Override
    public final boolean e(int i, int i2, int i3, int i4, int i5) {
        p7.g_2.a_2 predicate = e7.d_2.u;
        // True for two fixed triples of i2, i3 and i4, each of which also needs a matching i5 or i
        // equal to 2. For example, e(2, 67, 79, 77, 0) is true through i, while e(1, 67, 79, 77,
        // 0) is false.
        if ((i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2))) {
            return true;
        }
        return false;
    }
}
