/*
 * Click listener that reports a filter choice for one bottom-nav binding to the photo editor
 * fragment. The filter kind is fixed by a mode code given at construction.
 */
package app.editor;

import android.view.View;

import app.filter.FilterKind;

import la.unum.design.editor.view.PhotoEditorFragment;

import la.unum.design.editor.databinding.BottomNavBinding;



public final class PhotoEditorActionListener implements View.OnClickListener {

    public final PhotoEditorFragment fragment;

    public final BottomNavBinding target;

    /**
     * Set once in the constructor, so each instance always reports the same filter kind for its
     * binding.
     */
    public final int mode;

    public PhotoEditorActionListener(PhotoEditorFragment photoEditorFragment, BottomNavBinding filterItem, int i) {
        this.mode = i;
        this.fragment = photoEditorFragment;
        this.target = filterItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only mode 0 maps to Overlay. Mode 1, and any other value including negatives, falls to
        // ColorLookupTable.
        switch (mode) {
            case 0:
                PhotoEditorFragment photoEditorFragment = this.fragment;
                BottomNavBinding filterItem = this.target;
                photoEditorFragment.onFilterSelected(filterItem, FilterKind.Overlay);
                return;

            default:

                PhotoEditorFragment photoEditorFragment1 = this.fragment;
                BottomNavBinding filterItem1 = this.target;
                photoEditorFragment1.onFilterSelected(filterItem1, FilterKind.ColorLookupTable);
                return;
        }
    }

}
