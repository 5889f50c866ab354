/*
 * A dimmed bottom sheet for the photo editor that injects its dependencies on attach and inflates
 * its layout. It then checks that four child views exist before wiring cancel and discard to
 * PhotoEditorClickListener with codes 0 and 1. If any child is absent, it throws, naming the first
 * missing ID.
 */
package app.photoedit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.util.KotlinInteropUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import la.unum.design.R
import analytics.AnalyticsManager

class PhotoEditorDialogFragment : BottomSheetDialogFragment() {

    /**
     * lateinit, so reading it before it is assigned throws.
     */
    lateinit var viewModel: AnalyticsManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        KotlinInteropUtils.injectFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheet_Dimmed)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_dialog_photo_editor, container, false)
        // Every required child must be present before the listeners are attached.
        var missingId = R.id.cancel
        val cancel = ViewBindings.findChildViewById<Button>(view, R.id.cancel)
        if (cancel != null) {
            missingId = R.id.discard
            val discard = ViewBindings.findChildViewById<Button>(view, R.id.discard)
            if (discard != null) {
                missingId = R.id.question
                // question and title are only checked for presence; they get no listener.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.question) != null) {
                    missingId = R.id.title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                        // The cast assumes the layout root is a ConstraintLayout; any other root
                        // throws ClassCastException.
                        val root = view as ConstraintLayout
                        cancel.setOnClickListener(PhotoEditorClickListener(this, 0))
                        discard.setOnClickListener(PhotoEditorClickListener(this, 1))
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Example: if cancel exists but discard does not, missingId is still R.id.discard and the
        // message names that resource.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_STYLE = STYLE_NORMAL
    }

}
