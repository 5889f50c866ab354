/*
 * Click listener for the photo editor fragment whose mode code, fixed at construction, picks the
 * action: mode 0 runs back handling and any other value shows the paywall.
 */
package app.editor;

import android.view.View;

import la.unum.design.editor.view.PhotoEditorFragment;



public final class PhotoEditorClickListener implements View.OnClickListener {

    public final PhotoEditorFragment fragment;

    public final int mode;

    public PhotoEditorClickListener(PhotoEditorFragment photoEditorFragment, int i) {
        this.mode = i;
        this.fragment = photoEditorFragment;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is ignored, so only the mode decides.
        switch (mode) {
            case 0 :
                PhotoEditorFragment photoEditorFragment = fragment;
                photoEditorFragment.handleBack();
                return;

            default:

            PhotoEditorFragment photoEditorFragment2 = fragment;
            photoEditorFragment2.showPaywall();
            return;
        }
    }

}
