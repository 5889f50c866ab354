/*
 * Routes an activity result to one of two handlers chosen at construction. The Function1
 * constructor sets kind 0, and the result is passed straight to that callback. The ShareFragment
 * constructor sets kind 1, and the result serves only as a trigger to possibly start an in-app
 * review. kind and target are final, so one instance always takes the same branch.
 */
package app.media3;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.functions.Function1;

import la.unum.design.core.media.MediaPickerContract;
import la.unum.design.grid.view.share.view.ShareFragment;

public final class ActivityResultDispatcher implements ActivityResultCallback<ActivityResult> {
    /**
     * Decides how target is cast in onActivityResult: 0 means a Function1, and any other value
     * means a ShareFragment.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onActivityResult(ActivityResult arg) {
        switch (kind) {
            case 0:
                Function1 callback = (Function1) target;
                MediaPickerContract.Result result = (MediaPickerContract.Result) (Object) arg;
                callback.invoke(result);
                return;
            default:
                ShareFragment shareFragment = (ShareFragment) target;
                ActivityResult result2 = arg;

                // After sharing, ask the store for the in-app review flow if the screen wants it.
                if (shareFragment.getViewModel().getShouldRequestReview()) {
                    Context requireContext = shareFragment.requireContext();
                    Context applicationContext = requireContext.getApplicationContext();
                    // Uses the application context when one is available and falls back to the
                    // fragment's context otherwise.
                    Context context = applicationContext != null ? applicationContext : requireContext;
                    ReviewManager manager = ReviewManagerFactory.create(context);
                    // The flow is launched only when the store hands out a review; any failure is
                    // dropped.
                    manager.requestReviewFlow().addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            // requireActivity runs only when the request completes, so the
                            // fragment must still be attached at that moment or it throws.
                            manager.launchReviewFlow(shareFragment.requireActivity(), task.getResult());
                        }
                    });
                    return;
                }
                return;
        }
    }

    public ActivityResultDispatcher(Function1 callback) {
        kind = 0;
        target = callback;
    }

    public ActivityResultDispatcher(ShareFragment shareFragment) {
        kind = 1;
        target = shareFragment;
    }
}
