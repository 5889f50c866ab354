/*
 * Packs four UI jobs into one Runnable. Each constructor records its target and a task id, and run
 * switches on that id to cast the target back and act on it. Ids 14, 15 and 16 clear a bitmap
 * request, reapply a scroll view's aspect ratio and reset a preview's connection state. Any other
 * id takes the list-adapter branch.
 */
package app.runtime;

import app.grid.item2.GridItem;
import app.image.BitmapTarget;
import app.ui.list.DiffListAdapter;

import com.bumptech.glide.request.Request;

import connection.ConnectionState;

import kotlin.jvm.functions.Function0;

import la.unum.design.core.ui.mediaScrollView.MediaScrollView;
import la.unum.design.core.ui.preview.GridItemPreview;

public final class DispatchRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    public DispatchRunnable(DiffListAdapter diffAdapter) {
        taskId = 17;
        target = diffAdapter;
    }

    public DispatchRunnable(MediaScrollView mediaScrollView) {
        taskId = 15;
        target = mediaScrollView;
    }

    public DispatchRunnable(GridItemPreview gridItemPreview) {
        taskId = 16;
        target = gridItemPreview;
    }

    public DispatchRunnable(BitmapTarget bitmapTarget) {
        taskId = 14;
        target = bitmapTarget;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 14:
                BitmapTarget bitmapTarget = (BitmapTarget) target;
                Request request = bitmapTarget.getRequest();
                // A target without a request is left alone.
                if (request != null) {
                    request.clear();
                }
                break;
            case 15:
                MediaScrollView mediaScrollView = (MediaScrollView) target;
                // The view is passed as the argument to its own method.
                mediaScrollView.applyAspectRatio(mediaScrollView);
                break;
            case 16:
                GridItemPreview gridItemPreview = (GridItemPreview) target;
                GridItem state = gridItemPreview.getItem();
                if (state != null) {
                    ConnectionState status = state.getState();
                    ConnectionState ok = ConnectionState.OK;
                    // Only an item whose state is not OK is replaced. The copy keeps the URL,
                    // thumbnail URL and video flag, switches the state to OK, and is passed to
                    // setModel together with the preview's current preview mode.
                    if (status != ok) {
                        gridItemPreview.setModel(state.copy(state.getUrl(), state.getThumbnailUrl(), state.isVideo(), ok), gridItemPreview.isPreviewMode());
                    }
                }
                break;
            default:
                // Reached for id 17, the only other id a constructor sets; it calls the adapter's
                // onCommitted callback when one is present.
                DiffListAdapter diffListAdapter = (DiffListAdapter) target;
                Function0 callback = diffListAdapter.getOnCommitted();
                if (callback != null) {
                    callback.invoke();
                }
                break;
        }
    }
}
