/*
 * Sends both outcomes of a Play services task to overloads of h4_2.a along with the stored p1: a
 * failure passes its exception, and a success passes the result cast to Void.
 */
package app.dispatch;

import bo.app.h4_2;
import bo.app.p1;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class TaskResultListener implements OnSuccessListener, OnFailureListener {

    public final p1 task;

    public TaskResultListener(p1 task, int id) {
        this.task = task;
    }

    @Override
    public void onFailure(Exception error) {
        h4_2.a(task, error);
    }

    @Override
    public void onSuccess(Object result) {
        h4_2.a(task, (Void) result);
    }
}
