// Library-internal runnables merged by R8 (Room invalidation tracker, Braze and ExoPlayer internals:
// kinds 0 to 13 of DispatchRunnable), moved here from DispatchRunnable and kept out of the build.
package app.runtime;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.image.BitmapTarget;
import app.preview.PreviewState;
import app.status.LoadStatus;
import app.ui.list.DiffListAdapter;

import bo.app.i1_2;
import bo.app.k1;
import bo.app.q4_2;

import com.appboy.models.IInAppMessage;
import com.appboy.ui.AppboyContentCardsFragment;
import com.appboy.ui.AppboyFeedFragment;
import com.appboy.ui.inappmessage.BackgroundInAppMessagePreparer;
import com.appboy.ui.inappmessage.InAppMessageWebViewClient;

import java.util.Arrays;

import la.unum.design.core.ui.mediaScrollView.MediaScrollView;
import la.unum.design.core.ui.preview.GridItemPreview;

import s6.j0_2;
import s6.s0_2;
import s6.t0_2;

/**
 * taskId is set by the constructor overload and chooses the action in run. target is cast to the
 * type that overload took.
 */
public final class DispatchRunnableLibraryKinds implements Runnable {
    public final int taskId;
    public final Object target;

    public DispatchRunnableLibraryKinds(t0_2 root) {
        taskId = 8;
        target = root;
    }

    public DispatchRunnableLibraryKinds(y6.a_2 source) {
        taskId = 9;
        target = source;
    }

    public DispatchRunnableLibraryKinds(i1_2 messageRebuilder) {
        taskId = 1;
        target = messageRebuilder;
    }

    public DispatchRunnableLibraryKinds(Context context) {
        taskId = 2;
        target = context;
    }

    public DispatchRunnableLibraryKinds(q4_2 messageSender) {
        taskId = 3;
        target = messageSender;
    }

    public DispatchRunnableLibraryKinds(AppboyContentCardsFragment fragment) {
        taskId = 4;
        target = fragment;
    }

    public DispatchRunnableLibraryKinds(AppboyFeedFragment appboyFeedFragment) {
        taskId = 5;
        target = appboyFeedFragment;
    }

    public DispatchRunnableLibraryKinds(IInAppMessage inAppMessage) {
        taskId = 6;
        target = inAppMessage;
    }

    public DispatchRunnableLibraryKinds(InAppMessageWebViewClient inAppMessageWebViewClient) {
        taskId = 7;
        target = inAppMessageWebViewClient;
    }

    public DispatchRunnableLibraryKinds(com.google.android.exoplayer2.ui.b_2 playerView) {
        taskId = 11;
        target = playerView;
    }

    public DispatchRunnableLibraryKinds(com.google.android.exoplayer2.ui.d_2 controlView) {
        taskId = 12;
        target = controlView;
    }

    public DispatchRunnableLibraryKinds(f8.f_2 surfaceTextureRenderer) {
        taskId = 13;
        target = surfaceTextureRenderer;
    }

    public DispatchRunnableLibraryKinds(j7.a_2 preloadControl) {
        taskId = 10;
        target = preloadControl;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                ChangeTracker receiver = (ChangeTracker) target;

                // Locks receiver first and then its tableStates; other code taking both locks must
                // use the same order to avoid deadlock.
                synchronized (receiver) {
                    receiver.active = false;
                    ChangeTracker.TableStates tableStates = receiver.tableStates;

                    synchronized (tableStates) {
                        // Clears every table flag and marks the states dirty under the inner lock.
                        Arrays.fill(tableStates.flags, false);
                        tableStates.dirty = true;
                    }
                }
                break;
            case 1:
                i1_2 messageRebuilder = (i1_2) target;
                i1_2.a(messageRebuilder);
                break;
            case 2:
                Context context = (Context) target;
                k1.a(context);
                break;
            case 3:
                q4_2 messageSender = (q4_2) target;
                q4_2.a(messageSender);
                break;
            case 4:
                AppboyContentCardsFragment fragment = (AppboyContentCardsFragment) target;
                AppboyContentCardsFragment.K(fragment);
                break;
            case 5:
                AppboyFeedFragment appboyFeedFragment = (AppboyFeedFragment) target;
                AppboyFeedFragment.K(appboyFeedFragment);
                break;
            case 6:
                IInAppMessage inAppMessage = (IInAppMessage) target;
                BackgroundInAppMessagePreparer.BackgroundPreparationRunnable._lambda$displayPreparedInAppMessage$0(inAppMessage);
                break;
            case 7:
                InAppMessageWebViewClient inAppMessageWebViewClient = (InAppMessageWebViewClient) target;
                InAppMessageWebViewClient.a(inAppMessageWebViewClient);
                break;
            case 8:
                t0_2 root = (t0_2) target;
                root.b();
                break;
            case 9:
                y6.a_2 source = (y6.a_2) target;
                source.a(null);
                break;
            case 10:
                j7.a_2 preloadControl = (j7.a_2) target;
                // All reads and writes of the preload counters happen under preloadControl.a.
                synchronized (preloadControl.a) {
                    // When g is 3, the countdown is skipped entirely.
                    if (preloadControl.g != 3) {
                        long targetBufferBytesLeft = preloadControl.f;
                        // f counts down once per run. From 2, the first run leaves 1 and the
                        // second reaches 0, calls b.b() and starts c. A third run drops it to -1
                        // and records an IllegalStateException in i.
                        preloadControl.f = --targetBufferBytesLeft;
                        if (targetBufferBytesLeft <= 0) {
                            if (targetBufferBytesLeft < 0) {
                                preloadControl.i = new IllegalStateException();
                            } else {
                                preloadControl.b.b();
                                // Start failures are stored in i instead of being thrown; any
                                // exception that is not an IllegalStateException is wrapped in
                                // one.
                                try {
                                    preloadControl.c.start();
                                } catch (IllegalStateException state) {
                                    preloadControl.i = state;
                                } catch (Exception exception) {
                                    preloadControl.i = new IllegalStateException(exception);
                                }
                            }
                        }
                    }
                }
                break;
            case 11:
                com.google.android.exoplayer2.ui.b_2 playerView = (com.google.android.exoplayer2.ui.b_2) target;
                playerView.i(false);
                break;
            case 12:
                com.google.android.exoplayer2.ui.d_2 controlView = (com.google.android.exoplayer2.ui.d_2) target;
                controlView.n();
                break;
            case 13:
                f8.f_2 surfaceTextureRenderer = (f8.f_2) target;
                Surface surface = surfaceTextureRenderer.h;
                // Work happens only when a surface exists. h is cleared below, so a repeated run
                // does nothing.
                if (surface != null) {
                    // The video component gets the surface through N before the texture and
                    // surface are released.
                    j0_2.c videoComponent = surfaceTextureRenderer.i;
                    if (videoComponent != null) {
                        ((s0_2) videoComponent).N(surface);
                    }
                    SurfaceTexture surfaceTexture = surfaceTextureRenderer.g;
                    // Re-reads h, which here equals surface.
                    Surface currentSurface = surfaceTextureRenderer.h;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (currentSurface != null) {
                        currentSurface.release();
                    }
                    // Nulling both fields after release makes a second run skip the block.
                    surfaceTextureRenderer.g = null;
                    surfaceTextureRenderer.h = null;
                }
                break;
        }
    }
}
