package app.editor;

import android.view.View;

import app.filter.FilterKind;

import la.unum.design.editor.view.PhotoEditorFragment;

import filters.FilterItem;

import intrinsics.Intrinsics;

import sections.PreviewSection;

public final class PhotoEditorActionListener implements View.OnClickListener {

    public final PhotoEditorFragment fragment;

    public final FilterItem target;

    public final int mode;

    /**
     * The filter item is captured here, so every click reapplies this same item.
     */
    public PhotoEditorActionListener(PhotoEditorFragment photoEditorFragment, FilterItem filterItem, int i) {
        this.mode = i;
        this.fragment = photoEditorFragment;
        this.target = filterItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 applies the item as an overlay filter; any other mode applies it as a lookup
        // filter.
        switch (mode) {
            case 0:
                PhotoEditorFragment photoEditorFragment = this.fragment;
                FilterItem filterItem = this.target;
                PreviewSection[] previewSectionArr = PhotoEditorFragment.bindingProperties;
                // Both the fragment and the captured item must be non-null; this is checked on
                // each click rather than at construction.
                Intrinsics.checkNotNullParameter(photoEditorFragment, "this$0");
                Intrinsics.checkNotNullParameter(filterItem, "$this_apply");
                photoEditorFragment.onFilterSelected(filterItem, FilterKind.OVERLAY);
                return;

            default:

                PhotoEditorFragment photoEditorFragment1 = this.fragment;
                FilterItem filterItem1 = this.target;
                PreviewSection[] previewSectionArr1 = PhotoEditorFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(photoEditorFragment1, "this$0");
                Intrinsics.checkNotNullParameter(filterItem1, "$this_apply");
                photoEditorFragment1.onFilterSelected(filterItem1, FilterKind.LOOKUP);
                return;
        }
    }

}
