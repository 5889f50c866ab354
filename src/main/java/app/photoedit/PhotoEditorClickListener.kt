package app.photoedit

import android.view.View
import androidx.navigation.fragment.findNavController

/**
 * The buttons of the discard dialog: code 0 (cancel) closes the dialog and stays in the editor,
 * code 1 (discard) closes it and leaves the editor (photo or collage) without saving.
 */
class PhotoEditorClickListener(
    private val dialog: PhotoEditorDialogFragment,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (code == 1) {
            dialog.requireParentFragment().findNavController().navigateUp()
        }
    }
}
