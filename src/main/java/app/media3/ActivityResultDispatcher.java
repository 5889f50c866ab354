package app.media3;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import functions.Function1;

import java.util.Objects;

import la.unum.design.core.media.MediaPickerContract;
import la.unum.design.grid.view.share.view.ShareFragment;

import logging.TaggedLogger;

import rating.ReviewFlowListener;
import rating.ReviewManagerHolder;

import review.InAppReviewManager;

import reviewapi.ReviewError;
import reviewapi.ReviewRequest;

import tasks.ListenerExecutors;
import tasks.ResultTask;
import tasks.ResultTaskSource;

/**
 * One callback serves two result sources. kind decides which target and argument types are
 * expected, so a mismatched pair fails with a ClassCastException at the cast.
 */
public final class ActivityResultDispatcher implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    @Override
    public final void onActivityResult(Object arg) {
        // kind is 0 only from the Function1 constructor. Every other value takes the ShareFragment
        // branch.
        switch (kind) {
            case 0:
                Function1 callback = (Function1) target;
                MediaPickerContract.Result result = (MediaPickerContract.Result) arg;
                callback.invoke(result);
                return;
            default:
                ShareFragment shareFragment = (ShareFragment) target;
                ActivityResult result2 = (ActivityResult) arg;

                // After sharing, ask the store for the in-app review flow if the screen wants it.
                if (shareFragment.getViewModel().shouldRequestReview) {
                    Context requireContext = shareFragment.requireContext();
                    Context applicationContext = requireContext.getApplicationContext();
                    // Falls back to the fragment's own context only when getApplicationContext
                    // returns null.
                    Context context = applicationContext != null ? applicationContext : requireContext;
                    ReviewManagerHolder reviewHelper = new ReviewManagerHolder(new InAppReviewManager(context));
                    InAppReviewManager manager = (InAppReviewManager) reviewHelper.manager;
                    TaggedLogger logger = InAppReviewManager.LOGGER;
                    logger.log("requestInAppReview (%s)", manager.packageName);
                    ResultTask task;
                    // With no connection no request is sent. The task is failed at once with
                    // ReviewError(-1, 1), so the listener below still runs.
                    if (manager.connection == null) {
                        logger.logError("Play Store app is either not installed or not the official version");
                        ReviewError errorResult = new ReviewError(-1, 1);
                        ResultTask task2 = new ResultTask<>();
                        task2.fail(errorResult);
                        task = task2;
                    } else {
                        ResultTaskSource completionSource = new ResultTaskSource<>();
                        // One source is passed in every slot. The task taken below completes only
                        // through that source.
                        manager.connection.execute(new ReviewRequest(manager, completionSource, completionSource), completionSource);
                        task = completionSource.task;
                    }
                    ReviewFlowListener multiCallback = new ReviewFlowListener(shareFragment, reviewHelper);
                    // Both branches assign task, so this check does not throw on either path
                    // shown.
                    Objects.requireNonNull(task);
                    // The listener is attached to the failed task and the pending one alike, so it
                    // receives every outcome.
                    task.addCompleteListener(ListenerExecutors.DEFAULT, multiCallback);
                    return;
                }
                return;
        }
    }

    /**
     * kind 0: target is invoked with a MediaPickerContract.Result.
     */
    public ActivityResultDispatcher(Function1 callback) {
        kind = 0;
        target = callback;
    }

    /**
     * kind 1: target is a ShareFragment and the result is an ActivityResult.
     */
    public ActivityResultDispatcher(ShareFragment shareFragment) {
        kind = 1;
        target = shareFragment;
    }
}
