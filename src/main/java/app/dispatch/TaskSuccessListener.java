/*
 * Handles a Play services task's success by passing the stored context, the stored list and the
 * result cast to Void to h4_2.a when kind is 0, or to h4_2.b for any other kind.
 */
package app.dispatch;

import android.content.Context;

import bo.app.h4_2;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public final class TaskSuccessListener implements OnSuccessListener {
    public final Context context;
    public final List items;
    public final int kind;

    public TaskSuccessListener(Context context, List items, int kind) {
        this.kind = kind;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                h4_2.a(context, items, (Void) result);
                break;
            default:
                h4_2.b(context, items, (Void) result);
        }
    }
}
