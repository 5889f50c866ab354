package app.dispatch;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.lang.ref.WeakReference;

/**
 * The app's own case of the merged MainThreadTask (its kind 18): reloads a Glide request into a
 * weakly held ImageView, posted with a delay by ImageRequests' retry listener.
 */
public final class ImageRetryTask implements Runnable {
    public final Object target;
    public final Object payload;

    public ImageRetryTask(WeakReference weakReference, RequestBuilder request) {
        this.target = weakReference;
        this.payload = request;
    }

    @Override
    public final void run() {
        WeakReference weakReference = (WeakReference) target;
        RequestBuilder request = (RequestBuilder) payload;
        // The view is held weakly. If it has been collected, nothing is loaded.
        ImageView imageView = (ImageView) weakReference.get();
        if (imageView != null) {
            Context context = imageView.getContext();
            AppCompatActivity appCompatActivity = null;
            if (context instanceof AppCompatActivity) {
                appCompatActivity = (AppCompatActivity) context;
            }
            // Load only without a hosting activity or while it is alive and resumed
            if (appCompatActivity == null || (!appCompatActivity.isDestroyed() && !appCompatActivity.isFinishing() && appCompatActivity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)) {
                RequestManager requestManager = Glide.with(imageView.getContext());
                requestManager.clear(imageView);
                request.into(imageView);
            }
        }
    }
}

