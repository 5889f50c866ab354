/*
 * Routes a click on a grid item preview by kind. Kind 0 passes the clicked view to the preview's
 * static click handler, and any other kind marks the preview as playing.
 */
package app.grid.item2;

import android.view.View;

import la.unum.design.core.ui.preview.GridItemPreview;

public final class GridItemClickListener implements View.OnClickListener {
    public final GridItemPreview preview;
    public final int kind;

    public GridItemClickListener(GridItemPreview gridItemPreview, int i) {
        this.kind = i;
        this.preview = gridItemPreview;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GridItemPreview.handleClick(this.preview, view);
                return;
            default:
                GridItemPreview gridItemPreview = this.preview;
                gridItemPreview.setPlayingState(true);
                return;
        }
    }
}
