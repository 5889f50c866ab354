/*
 * Runs one of three image or preview updates as a Runnable. Each constructor fixes a kind code
 * (18, 19 or 20) and stores a target and a payload, and run casts them back to the types that code
 * expects. Kind 18 starts a prepared Glide request into an ImageView held weakly. Kind 19 sets a
 * grid preview's item to a connection state derived from an error. Kind 20 reloads a bitmap
 * target's image through a GPU filter. All fields are final, so a task takes the same branch every
 * time it runs.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.grid.item2.GridItem;
import app.belletix.InstagramDataMapper;

import connection.ConnectionState;

import image.load.BitmapImageTarget;
import image.load.GpuFilterTransformation;
import image.load.ImageLoadListener;

import java.lang.ref.WeakReference;

import la.unum.design.core.ui.preview.GridItemPreview;

/**
 * Runnable that calls one of several handlers, selected by kind, with a target and a payload.
 */
public final class MainThreadTask implements Runnable {

    /**
     * Set by the constructor used to 18, 19 or 20; run treats every value other than 18 and 19 as
     * the bitmap case.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The reference is weak so a queued task does not keep the ImageView alive; if the view has
     * been collected by the time run executes, the request is dropped.
     */
    public MainThreadTask(WeakReference weakReference, RequestBuilder request) {
        this.kind = 18;
        this.target = weakReference;
        this.payload = request;
    }

    public MainThreadTask(GridItemPreview preview, Throwable event) {
        this.kind = 19;
        this.target = preview;
        this.payload = event;
    }

    public MainThreadTask(BitmapImageTarget backgroundImageRenderer, Bitmap bitmap) {
        this.kind = 20;
        this.target = backgroundImageRenderer;
        this.payload = bitmap;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18: {
                WeakReference weakReference = (WeakReference) target;
                RequestBuilder request = (RequestBuilder) payload;
                // A null result means the view is gone, so the branch ends without loading
                // anything.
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
                        // Clearing first cancels any earlier Glide load on the same view, so a
                        // slower previous request cannot overwrite the image started here.
                        requestManager.clear(imageView);
                        request.into(imageView);
                        break;
                    }
                }
                break;
            }
            case 19: {
                GridItemPreview preview = (GridItemPreview) target;
                Throwable event = (Throwable) payload;
                GridItem first = preview.getItem();
                if (first != null) {
                    // A recoverable network error marks the item Disconnected; any other error
                    // marks it Missing.
                    ConnectionState connectionState = InstagramDataMapper.INSTANCE.isRecoverableNetworkError(event) ? ConnectionState.Disconnected : ConnectionState.Missing;
                    // The model is rebuilt only when the state changes, so repeated errors of the
                    // same kind do not call setModel again.
                    if (first.getState() != connectionState) {
                        // The copy keeps the URL, thumbnail and video flag and changes only the
                        // state; the current preview mode is passed through unchanged.
                        preview.setModel(first.copy(first.getUrl(), first.getThumbnailUrl(), first.isVideo(), connectionState), preview.isPreviewMode());
                        break;
                    }
                }
                break;
            }
            default: {
                BitmapImageTarget backgroundImageRenderer = (BitmapImageTarget) target;
                Bitmap bitmap = (Bitmap) payload;
                RequestManager requestManager = Glide.with(backgroundImageRenderer.getImageView().getContext());
                // Reloads the URI from getOnLoaded as a bitmap, applies the GPU filter built from
                // the payload bitmap and the renderer's filter, and reports the outcome to an
                // ImageLoadListener bound to the same renderer.
                requestManager.asBitmap().load(backgroundImageRenderer.getOnLoaded().getUri()).transform(new GpuFilterTransformation(bitmap, backgroundImageRenderer.getFilter(), false)).listener(new ImageLoadListener(backgroundImageRenderer)).into(backgroundImageRenderer.getImageView());
                break;
            }
        }
    }
}

