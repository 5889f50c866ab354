package app.media.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import binding.MediaReplacementPickerBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import la.unum.design.R

import androidx.viewbinding.ViewBindings
import la.unum.design.core.extension.lifecycleActivity

public class MediaReplacementPickerSheet : BottomSheetDialogFragment() {
    /**
     * Looked up on every access: the parent fragment is tried before the activity, and it throws
     * if neither implements the interface.
     */
    val listener: MediaPickerListener
        get() {
            return (
                parentFragment as? MediaPickerListener
                    ?: lifecycleActivity as? MediaPickerListener
                    ?: throw IllegalStateException("Receiver needs to implement ${MediaPickerListener::class.java.simpleName} interface")
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, or the style is ignored.
        setStyle(STYLE_NORMAL, R.style.BottomSheet_Dimmed)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_media_replacement_picker, container, false)
        // Tracks the id of the required child view that is looked up next, for the error message
        var missingId = R.id.media
        val media = ViewBindings.findChildViewById<TextView>(view, R.id.media)
        if (media != null) {
            // Set before the lookup so a null result reports this view's id.
            missingId = R.id.placeholder
            val placeholder = ViewBindings.findChildViewById<TextView>(view, R.id.placeholder)
            if (placeholder != null) {
                val binding = MediaReplacementPickerBinding(view as LinearLayout, media, placeholder)
                with(binding) {
                    (this.media as TextView).setOnClickListener {
                        // The listener is resolved at tap time, so the sheet must still be
                        // attached here.
                        listener.onMediaSelected()
                        dismiss()
                    }

                    (this.placeholder as TextView).setOnClickListener {
                        listener.onPlaceholderSelected()
                        dismiss()
                    }
                }

                return binding.root
            }
        }
        // Reached only when one of the two lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
