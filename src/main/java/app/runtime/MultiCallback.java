/*
 * Serves three callback interfaces from one object that holds two untyped slots, whose meaning
 * depends on the path used. apply either forwards a string and its arguments to obj, or compiles
 * SQL from a DelegatingOpenHelper.SqlWithArgs, binds its arguments and hands the statement to a
 * second callback. a(...) writes a list of pairs through a Firestore transaction. onSuccess uses a
 * share fragment and a review prompt to launch the Play Core review dialog.
 */
package app.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import firestore2.FirestoreSpaceRepository;

import java.util.List;
import java.util.Map;

import la.unum.design.grid.view.share.view.ShareFragment;

public final class MultiCallback implements n.a_2, w9.b_2, com.google.firebase.firestore.k_2.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Sets kind 2, so apply on an instance built here takes the SQL-binding default branch.
     */
    public MultiCallback(ShareFragment shareFragment, ReviewPrompt prompt) {
        this.kind = 2;
        this.first = shareFragment;
        this.second = prompt;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                Object[] objArr = (Object[]) this.second;
                ((b1.a_2) obj).U(str, objArr);
                return null;
            default:
                // Any kind other than 0 expects first to be a SqlWithArgs and second to be another
                // n.a_2, whose result becomes this call's result.
                DelegatingOpenHelper.SqlWithArgs sqlQuery = (DelegatingOpenHelper.SqlWithArgs) this.first;
                n.a_2 callback = (n.a_2) this.second;
                String sql = sqlQuery.sql;
                b1.d_2 statement = ((b1.a_2) obj).A(sql);
                // bind positions are 1-based
                int i;
                // Example: bindArgs [null, 5L, "x"] binds null at 1, 5 at 2 and "x" at 3. An
                // Integer, or any other type not listed, matches no branch and leaves its position
                // unbound.
                for (int index = 0; index < sqlQuery.bindArgs.size(); index = i) {
                    i = index + 1;
                    Object arg = sqlQuery.bindArgs.get(index);
                    if (arg == null) {
                        statement.o0(i);
                    } else if (arg instanceof Long) {
                        statement.S(i, ((Number) arg).longValue());
                    } else if (arg instanceof Double) {
                        statement.H(i, ((Number) arg).doubleValue());
                    } else if (arg instanceof String) {
                        statement.l(i, (String) arg);
                    } else if (arg instanceof byte[]) {
                        statement.Y(i, (byte[]) arg);
                    }
                }
                return callback.apply(statement);
        }
    }

    @Override
    public void a(com.google.firebase.firestore.k_2 transaction) {
        List chunk = (List) this.first;
        FirestoreSpaceRepository repository = (FirestoreSpaceRepository) this.second;
        // For each pair, the first part is cast to com.google.firebase.firestore.a_2 and the
        // second is a map that the repository normalizes before transaction.c is called; an empty
        // chunk writes nothing.
        for (hf.g_2 pair : (Iterable<hf.g_2>) chunk) {
            transaction.c((com.google.firebase.firestore.a_2) pair.a, repository.normalizeItemFields((Map) pair.b));
        }
    }

    public void onSuccess(Object obj) {
        Fragment shareFragment = (ShareFragment) this.first;
        ReviewPrompt prompt = (ReviewPrompt) this.second;
        ReviewInfo reviewInfo = (ReviewInfo) obj;
        Activity lifecycleActivity = shareFragment.getLifecycleActivity();
        // When the fragment has no activity, nothing is started or completed.
        if (lifecycleActivity != null) {
            // When reviewInfo.c() is true, a new w9.l_2 is completed with null and no activity is
            // started.
            if (reviewInfo.c()) {
                new w9.l_2<>().e(null);
                return;
            }
            // Otherwise the wrapper activity receives the confirmation intent, the current system
            // UI visibility flags, and a result receiver tied to prompt.handler and a new w9.h_2.
            Intent intent = new Intent(lifecycleActivity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.b());
            intent.putExtra("window_flags", lifecycleActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
            w9.h_2 hVar = new w9.h_2<>();
            intent.putExtra("result_receiver", new t9.c((Handler) prompt.handler, hVar));
            lifecycleActivity.startActivity(intent);
        }
    }
}
